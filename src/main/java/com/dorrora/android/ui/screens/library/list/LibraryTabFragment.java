/*
 * Runs the library tab: a ViewPager of content pages under a filter bar with a tag picker, a sort
 * popup, four content-type checkboxes and a search action in the options menu. User input goes to
 * the injected presenter, which calls back applyFilter. The fragment passes that call on to every
 * registered OnFilterChangedListener. Listeners register through addUpdateFiltersListener and get
 * the current filter at once. Scroll offsets reported through onContentScroll, together with the
 * pager's scroll state, decide whether the filter-bar shadow shows. The presenter is attached in
 * onResume and detached in onPause.
 */
package com.dorrora.android.ui.screens.library.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.OnOneClickListener;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.library.ContentType;
import com.dorrora.android.ui.screens.library.Sort;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenActivity;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class LibraryTabFragment extends NavigationFragment
    implements LibraryTabPresenter.View, OnContentScrollListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Used both to launch the tag filter screen and to recognise its result in onActivityResult.
     */
    protected static final int TAG_SELECTOR_SCREEN_REQUEST_CODE = 11001;

    @BindView(R.id.message) TextView messageTextView;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.bottom_filter_shadow) View shadow;
    @BindView(R.id.selected_tag_indicator) TextView selectedTagsCounter;
    @BindView(R.id.content_sort_text) TextView contentSortText;
    @BindView(R.id.tags_card_view) CardView tagsCardView;
    @BindView(R.id.sort_card_view) CardView sortCardView;
    @BindView(R.id.video_checkbox_filter) CheckBox videoContentSelector;
    @BindView(R.id.doc_checkbox_filter) CheckBox docContentSelector;
    @BindView(R.id.image_checkbox_filter) CheckBox imageContentSelector;
    @BindView(R.id.link_checkbox_filter) CheckBox linkContentSelector;
    @BindView(R.id.selected_tags_wrapper) LinearLayout selectedTagsWrapper;

    /**
     * Last offset any page reported through onContentScroll. It is kept so the shadow can be
     * restored when a swipe settles; 0 means no shadow.
     */
    private int contentScrollY = 0;

    /**
     * Copy-on-write, so a listener can add or remove itself while applyFilter or onRemoveContent
     * is looping without a ConcurrentModificationException. It stays null until onCreateView runs.
     */
    private CopyOnWriteArrayList<OnFilterChangedListener> onFilterChangedListeners;

    /**
     * Assigned by getComponent().inject(this) at the start of onCreateView.
     */
    @Inject LibraryTabPresenter presenter;

    public static LibraryTabFragment newInstance() {
        return new LibraryTabFragment();
    }

    /**
     * With RESULT_OK the tag screen returns the chosen Tag objects under "selected_tags", so data
     * must be non-null. Only their ids go to the presenter, which updates the counter and
     * reapplies the filter.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 602 && resultCode == Activity.RESULT_OK) {
            Message message = (Message) data.getSerializableExtra("EXTRA_MESSAGE");
        }
        if (requestCode == TAG_SELECTOR_SCREEN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Unchecked cast: the extra must hold an ArrayList of Tag or the loop below fails.
            ArrayList<Tag> selectedTags = (ArrayList<Tag>) data.getExtras().get("selected_tags");
            List<Integer> selectedTagIds = new ArrayList();
            for (Tag t : selectedTags) {
                selectedTagIds.add(t.getId());
            }
            presenter.onSelectedTagsChanged(selectedTagIds);
        }
    }

    @Override protected NavigationTab getNavigationTab() {
        return NavigationTab.LIBRARY;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // We want to insert the menu.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first because the listeners wired below call the presenter. getComponent
        // throws if no NavigationScreenComponent is registered.
        getComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_library_list_new, container, false);
        // Fills every @BindView field; all view access below depends on this.
        unbinder = ButterKnife.bind(this, rootView);

        LibraryTabAdapter adapter = new LibraryTabAdapter(getChildFragmentManager(), getContext());
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // on swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Hides the shadow while a page is dragging or settling. Once idle it reuses the
            // stored offset: 40 shows it, 0 hides it. That offset is the last value any page
            // reported, not necessarily the newly shown page's.
            @Override public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    showShadow(contentScrollY > 0);
                } else {
                    // state is dragging or settling
                    showShadow(false);
                }
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Created only here, after binding. applyFilter, removeUpdateFiltersListener,
        // onRemoveContent and onDestroy all dereference it, so they need onCreateView to have run.
        onFilterChangedListeners = new CopyOnWriteArrayList();

        setupFilter();
        return rootView;
    }

    /**
     * Opens the tag filter screen preselected with the given ids; the choice comes back through
     * onActivityResult.
     */
    @Override public void showTagScreen(ArrayList<Integer> selectedTags) {
        startActivityForResult(FilterTagsScreenActivity.createLaunchIntent(getContext(), selectedTags, null),
            TAG_SELECTOR_SCREEN_REQUEST_CODE);
    }

    /**
     * A count of 0 hides the whole badge; 3, for example, shows "3".
     */
    @Override public void onTagCounterChanged(int counter) {
        selectedTagsCounter.setText(String.valueOf(counter));
        selectedTagsWrapper.setVisibility(counter == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the same arguments, in registration order, to each listener; the list objects are
     * handed over as they are, not copied.
     */
    @Override
    public void applyFilter(Sort sort, List<ContentType> contentScopes, ArrayList<Integer> tagIds, String query) {
        for (OnFilterChangedListener onFilterChangedListener : onFilterChangedListeners) {
            onFilterChangedListener.onFilterChanged(sort, contentScopes, tagIds, query);
        }
    }

    @Override public void removeUpdateFiltersListener(OnFilterChangedListener l) {
        onFilterChangedListeners.remove(l);
    }

    /**
     * The contains check stops a listener being registered twice. The immediate call gives a newly
     * added listener the current sort, scopes as a list, a copy of the tag ids and the query,
     * which is null when no search is active.
     */
    @Override public void addUpdateFiltersListener(OnFilterChangedListener l) {
        if (onFilterChangedListeners != null && !onFilterChangedListeners.contains(l)) {
            onFilterChangedListeners.add(l);
        }
        l.onFilterChanged(presenter.getSort(), Arrays.asList(presenter.getContentScopes()),
            new ArrayList<>(presenter.getSelectedTagIds()), presenter.getQuery());
    }

    /**
     * Passes the removed item's id to every registered listener.
     */
    @Override public void onRemoveContent(long id) {
        for(OnFilterChangedListener filterChangedListener : onFilterChangedListeners) {
            filterChangedListener.deletePostInFeed(id);
        }
    }

    /**
     * Drops every listener before the fragment is destroyed, so none is still called afterwards.
     */
    @Override public void onDestroy() {
        onFilterChangedListeners.clear();
        super.onDestroy();
    }

    /**
     * Connects the tag card to the presenter and the sort card to a popup menu. All four
     * checkboxes report to onCheckedChanged on this fragment.
     */
    private void setupFilter() {
        tagsCardView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.onTagsClick();
            }
        });
        sortCardView.setOnClickListener(new OnOneClickListener() {
            @Override public void onOneClick(View v) {
                PopupMenu popup = new PopupMenu(getContext(), v);
                popup.getMenuInflater().inflate(R.menu.menu_content_sort, popup.getMenu());
                Utils.changeMenuItemsColor(popup.getMenu(), getContext());
                popup.setOnMenuItemClickListener(onSortMenuItemClickListener);
                popup.show();
            }
        });
        videoContentSelector.setOnCheckedChangeListener(this);
        docContentSelector.setOnCheckedChangeListener(this);
        imageContentSelector.setOnCheckedChangeListener(this);
        linkContentSelector.setOnCheckedChangeListener(this);
    }

    /**
     * Maps the chosen menu item to a Sort, updates the label, and then lets the presenter apply
     * it. An item id outside the three cases leaves sort null, and null is passed on.
     */
    private PopupMenu.OnMenuItemClickListener onSortMenuItemClickListener =
        new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Sort sort = null;
                switch (menuItem.getItemId()) {
                    case R.id.sort_activities:
                        sort = Sort.ACTIVITIES;
                        contentSortText.setText(R.string.sort_activities);
                        break;
                    case R.id.sort_last_updated:
                        sort = Sort.LAST_UPDATED;
                        contentSortText.setText(R.string.sort_last_updated);
                        break;
                    case R.id.sort_creation_date:
                        sort = Sort.CREATED_DATE;
                        contentSortText.setText(R.string.sort_creation_date);
                        break;
                }
                presenter.onSortChanged(sort);
                return false;
            }
        };

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        // Paired with detachView in onPause, so the presenter holds this view only between resume
        // and pause.
        presenter.attachView(this);
    }

    @Override public void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    /**
     * Looks up the shared screen component by key and throws IllegalArgumentException when it is
     * not registered.
     */
    private NavigationScreenComponent getComponent() {
        NavigationScreenComponent component =
            (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (component != null) {
            return component;
        } else {
            Timber.e("NavigationScreenComponent is null!");
            throw new IllegalArgumentException("NavigationScreenComponent is null!");
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the search item is already in the menu, the menu is left alone, so the items are
        // never inflated twice.
        if (menu.findItem(R.id.contact_search) != null) {
            return;
        }
        inflater.inflate(R.menu.menu_library_list, menu);
        final MenuItem searchItem = menu.findItem(R.id.contact_search);
        Utils.changeMenuItemsColor(menu, getContext());

        SearchView searchView = ((SearchView) searchItem.getActionView());
        // Shows the search field open instead of as an icon.
        searchView.setIconifiedByDefault(false);
        // The close button is looked up by id inside the SearchView and is only restyled if found.
        ImageView cancelBtn = searchView.findViewById(R.id.search_close_btn);
        if (cancelBtn != null) {
            cancelBtn.setImageResource(R.drawable.ic_close_24px);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Search only when the query is submitted, not on every change.
                presenter.onQueryChanged(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Return false to let the SearchView handle the change.
                return false;
            }
        });
        // Expanding is always allowed. Collapsing resets the query to null, which reapplies the
        // filter without a search term.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                presenter.onQueryChanged(null);
                return true;
            }
        });
        // The text field is found by id inside the SearchView so its text can be drawn in black.
        EditText searchPlate = searchView.findViewById(R.id.search_src_text);
        searchPlate.setTextColor(Color.BLACK);
    }

    /**
     * The upload item opens the upload screen and consumes the event; anything else goes to the
     * superclass.
     */
    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.library_list_upload: {
                startActivity(UploadDetailsScreenActivity.createLaunchIntent(getContext()));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the offset so the pager's idle callback can use it later, then updates the shadow at
     * once.
     */
    @Override public void onContentScroll(int scrollY) {
        contentScrollY = scrollY;
        showShadow(contentScrollY > 0);
    }

    private void showShadow(boolean show) {
        shadow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps at least one content type selected. When exactly one box is checked, that box is
     * disabled so it cannot be unchecked; with two or more, all are enabled. For example, with
     * video and doc checked, unchecking doc leaves video disabled. The scope list is then rebuilt
     * from all four boxes in the fixed order VIDEO, DOCUMENT, IMAGE, HYPERLINK, whichever box
     * changed.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int checkedCount = 0;
        checkedCount += videoContentSelector.isChecked() ? 1 : 0;
        checkedCount += docContentSelector.isChecked() ? 1 : 0;
        checkedCount += imageContentSelector.isChecked() ? 1 : 0;
        checkedCount += linkContentSelector.isChecked() ? 1 : 0;
        if (checkedCount == 1) {
            videoContentSelector.setEnabled(!videoContentSelector.isChecked());
            docContentSelector.setEnabled(!docContentSelector.isChecked());
            imageContentSelector.setEnabled(!imageContentSelector.isChecked());
            linkContentSelector.setEnabled(!linkContentSelector.isChecked());
        } else {
            videoContentSelector.setEnabled(true);
            docContentSelector.setEnabled(true);
            imageContentSelector.setEnabled(true);
            linkContentSelector.setEnabled(true);
        }
        List<ContentType> contentScopes = new ArrayList<>();
        if (videoContentSelector.isChecked()) {
            contentScopes.add(ContentType.VIDEO);
        }
        if (docContentSelector.isChecked()) {
            contentScopes.add(ContentType.DOCUMENT);
        }
        if (imageContentSelector.isChecked()) {
            contentScopes.add(ContentType.IMAGE);
        }
        if (linkContentSelector.isChecked()) {
            contentScopes.add(ContentType.HYPERLINK);
        }
        presenter.onContentScopeChanged(contentScopes);
    }

    /**
     * Receives the full filter state from applyFilter, or at registration, and item removals from
     * onRemoveContent.
     */
    public interface OnFilterChangedListener {
        void onFilterChanged(Sort sort, List<ContentType> contentTypes, ArrayList<Integer> tags, String searchQuery);

        void deletePostInFeed(long id);
    }
}
