/*
 * Shows the emails feed as an endlessly scrolling list and forwards user actions to the injected
 * "emails" presenter, acting as its View. onCreateView injects the fields, binds the views and
 * builds the adapter, whose load-more callback asks the presenter for the next page; swipe to
 * refresh and the search menu call refresh and search. The presenter is attached in onResume and
 * detached in onPause, and initialise then either loads the list or redisplays cached messages.
 * Menu items open the link-sharing and email screens for a result, and RESULT_OK switches the
 * navigation to the matching tab.
 */
package com.dorrora.android.ui.screens.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenActivity;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class EmailsListFragment extends NavigationFragment implements ActivityListPresenter.View {

    /**
     * The request codes tell onActivityResult which launched screen is returning, so the two must
     * differ.
     */
    private static final int MY_REQUEST_CODE_FOR_NEW_LINK = 601;

    private static final int MY_REQUEST_CODE_FOR_NEW_EMAIL = 602;

    /**
     * The "emails" qualifier selects the presenter bound for the emails feed; it is injected in
     * onCreateView before any other use here.
     */
    @Inject
    @Named("emails")
    ActivityListPresenter presenter;

    /**
     * Read for the emails feature flag when the options menu is built.
     */
    @Inject
    UserPersistence userPersistence;

    @BindView(R.id.emails_list)
    RecyclerView activityList;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.activity_list_message)
    TextView listMessage;

    /**
     * Created in onCreateView; showLoading reads its data set to decide whether to start the
     * spinner.
     */
    private EndlessActivityListAdapter adapter;

    public static EmailsListFragment newInstance() {
        final EmailsListFragment fragment = new EmailsListFragment();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both request codes.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MY_REQUEST_CODE_FOR_NEW_LINK:
                    // The shared message is optional: a null intent or a missing extra passes
                    // null, and showLinks forwards it to the links tab.
                    final Message sharedMessage = data != null && data.getSerializableExtra("EXTRA_MESSAGE") != null ? (Message) data.getSerializableExtra("EXTRA_MESSAGE") : null;
                    presenter.showLinks(sharedMessage);
                    break;
                case MY_REQUEST_CODE_FOR_NEW_EMAIL:
                    presenter.showEmails();
                    break;
            }
        }
    }

    @Override
    protected NavigationTab getNavigationTab() {
        return NavigationTab.EMAILS;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called, so the search and new-item actions
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Injection must come first because the adapter and listeners below capture presenter;
        // getComponent throws if the navigation component is not registered.
        getComponent().inject(this);

        final View view = inflater.inflate(R.layout.fragment_emails_list,
                container, false);
        // Binding fills the three @BindView fields, and the returned Unbinder is kept in the
        // inherited field.
        unbinder = ButterKnife.bind(this, view);

        activityList.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        activityList.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and gets data only through the View callbacks below. Scrolling
        // to the end calls loadActivities, which stops by itself after the last page.
        adapter = new EndlessActivityListAdapter(activityList, new ArrayList<>(), presenter, new AbstractRecyclerViewFooterAdapter.OnLoadMoreListener() {
            @DebugLog
            @Override
            public void onLoadMore() {
                presenter.loadActivities();
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activityList.getContext(), linearLayoutManager.getOrientation());
        activityList.addItemDecoration(itemDecoration);
        activityList.setAdapter(adapter);

        // Swipe refresh reloads from page 1; refresh stops the spinner itself when the device is
        // offline or emails are disabled.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached only between onResume and onPause, as an Emails list replaced by a new one
        // shares its presenter and gated view.
        presenter.attachView(this);
        // initialise must follow attachView so that its View calls reach this fragment.
        presenter.initialise();
    }

    @Override
    public void onPause() {
        // Detached before the superclass pause, pairing with attachView in onResume.
        presenter.detachView();
        super.onPause();
    }

    private NavigationScreenComponent getComponent() {
        // Looked up by key from the ComponentManager; a missing component is logged and turned
        // into an exception at once.
        final NavigationScreenComponent component = (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (component == null) {
            Timber.e("NavigationScreenComponent is null!");
            throw new IllegalArgumentException("NavigationScreenComponent is null!");
        }
        return component;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_emails_links_list, menu);

        // Change colors
        Utils.changeMenuItemsColor(menu, getContext());

        // Hide new email icon if emails aren't enabled
        if(!userPersistence.getFeatures().isEmails()) {
            menu.findItem(R.id.new_email).setVisible(false);
        }

        // Null when the menu has no search item, in which case the search setup below is skipped.
        MenuItem menuItem = menu.findItem(R.id.search_menu_item);

        // Change colors for other search items
        Utils.changeMenuItemsColor(menu, getContext());

        if(menuItem != null) {
            final SearchView searchView = (SearchView) menuItem.getActionView();
            // Keeps the search field open in the action view instead of showing only an icon.
            searchView.setIconifiedByDefault(false);
            // Replace the search close "x" icon
            ImageView searchCloseIcon = searchView.findViewById(R.id.search_close_btn);
            if (searchCloseIcon != null) {
                searchCloseIcon.setImageResource(R.drawable.ic_close_24px);
            }

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Only a submitted query searches, and each submit restarts from page 1 with
                    // the new text.
                    presenter.search(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves typing to the default handling and sends no request.
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);

            menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Returning true lets the search item expand.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search clears the query and reloads the unfiltered list from
                    // page 1.
                    presenter.search(null);
                    return true;
                }
            });
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setTextColor(Color.BLACK);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_link:
                // Both screens launch with a null argument and report back through
                // onActivityResult.
                startActivityForResult(ShareViaLinkScreenActivity.createLaunchIntent(getContext(), null), MY_REQUEST_CODE_FOR_NEW_LINK);
                return true;
            case R.id.new_email:
                startActivityForResult(EmailScreenActivity.createLaunchIntent(getContext(), null), MY_REQUEST_CODE_FOR_NEW_EMAIL);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showActivities(List<Message> messages) {
        // The null entry is removed before the page is appended; noMoreActivities makes the same
        // call when paging ends.
        adapter.removeItem(null);
        adapter.addItems(messages);
    }

    @Override
    public void showNoActivitiesFound() {
        // Cleared again by clearMessageText when a later load starts or succeeds.
        listMessage.setText("No Activities found");
    }

    @Override
    public void noMoreActivities() {
        adapter.removeItem(null);
    }

    @Override
    public void showLoading(boolean show) {
        // The swipe spinner is only started while the list is empty, so loading later pages does
        // not show it. It is always stopped.
        final List<Message> messageList = adapter.getDataSet();
        // Example: showLoading(true) with 20 items shown leaves the spinner alone, with 0 items it
        // starts it, and showLoading(false) stops it in every case; a null data set never starts
        // it.
        if(!show || (messageList != null && messageList.size() == 0)) {
            swipeRefreshLayout.setRefreshing(show);
        }
    }

    @Override
    public void clearAllActivities() {
        // Replaces the adapter's items with a new empty list rather than emptying the old one.
        adapter.resetItems(new ArrayList<>());
    }

    @Override
    public void clearMessageText() {
        listMessage.setText(null);
    }

    @Override
    public void doLoadActivityDetails(Message message) {
        // Launched without a result, unlike the new link and email screens.
        startActivity(ActivityDetailsScreenActivity.createLaunchIntent(getContext(), message));
    }

    @Override
    public void setMessage(String message) {
        // Used for the disabled-emails notice, in the same text view as the empty notice.
        listMessage.setText(message);
    }
}
