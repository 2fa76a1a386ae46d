/*
 * Shows the Links tab's paged list of messages and implements the presenter's view for it.
 * onCreateView injects dependencies, binds the layout and installs an EndlessActivityListAdapter;
 * its load-more callback and the swipe refresh both call the presenter. onResume attaches this
 * fragment to the presenter and initialises it, and onPause detaches it. The presenter then drives
 * the list through the View methods at the bottom. The options menu starts link and email creation
 * for a result and feeds search queries back to the presenter.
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

public class LinksListFragment extends NavigationFragment implements ActivityListPresenter.View {
    /**
     * The two request codes only need to differ from each other; onActivityResult uses them to
     * tell a finished link from a finished email.
     */
    private static final int REQ_CODE_CREATE_LINK = 601;
    private static final int REQ_CODE_CREATE_EMAIL = 602;

    @Inject
    @Named("links")
    ActivityListPresenter presenter;
    @Inject
    UserPersistence userPersistence;

    @BindView(R.id.links_list)
    RecyclerView activityList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_list_message)
    TextView listMessage;

    private EndlessActivityListAdapter adapter;

    public static LinksListFragment newInstance() {
        return new LinksListFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, as are request codes other than the two above.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_CREATE_LINK:
                    // The created message is taken from the EXTRA_MESSAGE extra when present; with
                    // no data or no extra, showLinks receives null.
                    Message message = data != null && data.getSerializableExtra("EXTRA_MESSAGE") != null ? (Message) data.getSerializableExtra("EXTRA_MESSAGE") : null;
                    presenter.showLinks(message);
                    break;
                case REQ_CODE_CREATE_EMAIL:
                    presenter.showEmails();
                    break;
            }
        }
    }

    @Override
    protected NavigationTab getNavigationTab() {
        return NavigationTab.LINKS;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first: the adapter below is built with presenter, which is null
        // until inject runs. getComponent throws if the navigation component is not registered.
        getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_links_list, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        // Fixed size tells the RecyclerView that adapter changes don't alter its own size, so it
        // can skip a full layout when items change.
        activityList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
        activityList.setLayoutManager(mLayoutManager);

        // The adapter starts with an empty list; rows arrive only through showActivities.
        adapter = new EndlessActivityListAdapter(activityList, new ArrayList<>(), presenter, new AbstractRecyclerViewFooterAdapter.OnLoadMoreListener() {
            @Override
            @DebugLog
            public void onLoadMore() {
                presenter.loadActivities();
            }
        });
        activityList.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached only between onResume and onPause: a Links list replaced by a new one (whose
        // view is destroyed only after its fade-out) shares its presenter and gated view, and must
        // not close the gates of the one that follows it.
        presenter.attachView(this);
        // initialise comes after attachView on every resume, not only the first.
        presenter.initialise();
    }

    @Override
    public void onPause() {
        presenter.detachView();
        super.onPause();
    }

    private NavigationScreenComponent getComponent() {
        // The component is looked up by key each time the view is created; a missing one is logged
        // and reported with IllegalArgumentException instead of returning null.
        NavigationScreenComponent component = (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (component == null) {
            Timber.e("NavigationScreenComponent is null!");
            throw new IllegalArgumentException("NavigationScreenComponent is null!");
        }
        return component;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_emails_links_list, menu);
        Utils.changeMenuItemsColor(menu, getContext());
        // The new-email item is hidden when the user's features lack emails; it must exist in the
        // menu resource, since findItem's result is used without a null check.
        if (!userPersistence.getFeatures().isEmails()) {
            menu.findItem(R.id.new_email).setVisible(false);
        }
        MenuItem searchItem = menu.findItem(R.id.search_menu_item);
        Utils.changeMenuItemsColor(menu, getContext());
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            // Turning off iconify-by-default shows the query field expanded inside the action view
            // instead of as a search icon.
            searchView.setIconifiedByDefault(false);
            ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
            if (closeButton != null) {
                closeButton.setImageResource(R.drawable.ic_close_24px);
            }
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Only submitted queries reach the presenter; returning false from
                    // onQueryTextChange leaves typing to SearchView's default handling.
                    presenter.search(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search item sends null to the presenter. Returning true from
                    // both listeners lets the item expand and collapse.
                    presenter.search(null);
                    return true;
                }
            });
            EditText searchTextView = searchView.findViewById(R.id.search_src_text);
            searchTextView.setTextColor(Color.BLACK);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_link:
                // Both screens are started with a null second argument and for a result, so their
                // outcome comes back through onActivityResult under these codes.
                startActivityForResult(ShareViaLinkScreenActivity.createLaunchIntent(getContext(), null), REQ_CODE_CREATE_LINK);
                return true;
            case R.id.new_email:
                startActivityForResult(EmailScreenActivity.createLaunchIntent(getContext(), null), REQ_CODE_CREATE_EMAIL);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showActivities(List<Message> items) {
        // removeItem(null) is the same call noMoreActivities makes alone; here addItems then
        // appends the new page right after it.
        adapter.removeItem(null);
        adapter.addItems(items);
    }

    @Override
    public void showLoading(boolean loading) {
        // A null data set counts as non-empty here: showLoading(true) then leaves the spinner as
        // it is, while showLoading(false) still stops it.
        List<Message> messages = adapter.getDataSet();
        // The refresh spinner is only started while the list is empty; with rows shown, loading
        // leaves it as it is. It is always stopped.
        if (!loading || (messages != null && messages.size() == 0)) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void showNoActivitiesFound() {
        // This method, setMessage and clearMessageText all write the same TextView, so whichever
        // runs last decides what is shown.
        listMessage.setText("No Activities found");
    }

    @Override
    public void noMoreActivities() {
        adapter.removeItem(null);
    }

    @Override
    public void clearAllActivities() {
        adapter.resetItems(new ArrayList<>());
    }

    @Override
    public void clearMessageText() {
        listMessage.setText(null);
    }

    @Override
    public void setMessage(String message) {
        listMessage.setText(message);
    }

    @Override
    public void doLoadActivityDetails(Message message) {
        // Started without a request code, so no result from the details screen returns to
        // onActivityResult.
        startActivity(ActivityDetailsScreenActivity.createLaunchIntent(getContext(), message));
    }
}
