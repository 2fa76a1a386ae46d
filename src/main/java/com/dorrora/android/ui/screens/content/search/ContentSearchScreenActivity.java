/*
 * Shows a grid of content that the user can browse by filter or search, and hands the tapped item
 * back to the caller as an activity result. onCreate injects the presenter from a component cached
 * in ComponentManager, binds the views, and connects the filter spinner, search view, swipe
 * refresh and list adapter to presenter calls. The presenter then drives the screen through the
 * View methods below. The presenter is attached only between onResume and onPause. The cached
 * component is dropped, and the presenter destroyed, only when the activity is finishing, so a
 * recreated activity reuses the same component.
 */
package com.dorrora.android.ui.screens.content.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.content.search.di.ContentSearchScreenComponent;
import com.dorrora.android.ui.screens.content.search.di.ContentSearchScreenModule;
import com.dorrora.android.ui.screens.content.search.di.DaggerContentSearchScreenComponent;
import com.dorrora.android.ui.screens.videos.search.di.VideoSearchScreenComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContentSearchScreenActivity extends BaseScreenActivity implements
        ContentSearchScreenPresenter.View {

    /**
     * Key under which doItemSelected puts the chosen Content in the result intent.
     */
    public static final String EXTRA_CONTENT = "content";
    public static final int EXTRA_SELECTED_CONTENT = 10001;

    /**
     * Maps searchType 1 to "video" and any other value to "image", stored as the "types" extra
     * that getComponent reads when it first builds the component; for example,
     * createLaunchIntent(context, 2) yields types "image".
     */
    public static Intent createLaunchIntent(Context context, int searchType) {
        Intent intent = new Intent(context, ContentSearchScreenActivity.class);
        String type = searchType == 1 ? "video" : "image";
        intent.putExtra("types", type);
        return intent;
    }

    /**
     * Set by getComponent().inject in onCreate, which must happen before any listener below can
     * call the presenter.
     */
    @Inject
    ContentSearchScreenPresenter presenter;

    @BindView(R.id.view_root)
    View viewRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.search_view)
    MaterialSearchView materialSearchView;

    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list_message)
    TextView messageTextView;

    /**
     * The order of this list is the spinner order: onItemSelected and selectFilter both convert
     * between filters and positions by indexing into it.
     */
    private List<VideoFilter> videoFilters = new ArrayList<>();
    /**
     * Created in onCreate; showLoading reads its data set to decide whether to show the refresh
     * indicator.
     */
    private EndlessContentListAdapter adapter;

    /**
     * Handing the search menu item to the search view lets tapping that item open the search
     * overlay.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        Utils.changeMenuItemsColor(menu, this);

        MenuItem item = menu.findItem(R.id.action_search);
        materialSearchView.setMenuItem(item);

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_search_screen);

        // Injection comes first so the presenter exists, and binding comes next so every view
        // field is set before the wiring below touches them.
        getComponent().inject(this);
        ButterKnife.bind(this);

        // SAVED sits at position 0 and SHARED at position 1; the presenter maps a filter named
        // "shared" to the shared scope and any other filter to "my".
        videoFilters.add(VideoFilter.SAVED);
        videoFilters.add(VideoFilter.SHARED);


        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The spinner only gets its adapter when an action bar is present.
            VideoSpinnerAdapter spinnerAdapter = new VideoSpinnerAdapter(this, videoFilters);
            spinner.setAdapter(spinnerAdapter);
        }
        // Each selection, whether made by the user or caused by selectFilter, goes to
        // onFilterTypeChanged, which changes the scope and refreshes the list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VideoFilter videoFilter = videoFilters.get(position);
                presenter.onFilterTypeChanged(videoFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Search View
        materialSearchView.setVoiceSearch(true);
        materialSearchView.setSubmitOnClick(true);
        // Opening and closing the overlay toggles the presenter's search mode, which switches the
        // list between browsed pages and search results.
        materialSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                presenter.searchOpen();
            }

            @Override
            public void onSearchViewClosed() {
                presenter.searchClosed();
            }
        });
        // Both submit and every text change forward the query; the presenter only queries the
        // server when search is open and the text has more than two non-blank characters.
        materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.searchText(query);
                materialSearchView.hideKeyboard(materialSearchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.searchText(newText);
                return true;
            }
        });

        listView.setHasFixedSize(true);
        // Two columns in portrait and four in landscape, decided once per activity creation.
        int spanCount = 2;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 4;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                spanCount);
        listView.setLayoutManager(gridLayoutManager);

        // The lambda asks for the next page through the no-argument loadList, which reuses the
        // presenter's current types and scopes.
        adapter = new EndlessContentListAdapter(listView, new ArrayList<>(), presenter,
                () -> presenter.loadList());
        listView.setAdapter(adapter);
        // Pull-to-refresh restarts paging from page 1 through presenter.refresh.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        // initialise reads the stored filter and calls selectFilter; the spinner's selection
        // callback then calls onFilterTypeChanged, which refreshes the list.
        presenter.initialise();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * While the search overlay is open, back only closes it, which in turn calls
     * presenter.searchClosed.
     */
    @Override
    public void onBackPressed() {
        if (materialSearchView.isSearchOpen()) {
            materialSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause keeps the presenter from driving the view while the
        // activity is not in the foreground.
        presenter.detachView();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only a finishing activity releases the component and presenter; a configuration change
        // keeps them for the next instance.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(VideoSearchScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     * Returns the cached component or builds one from the launch intent's "types" extra. Because
     * it is cached, the type from the first launch stays in effect until onDestroy removes the
     * component.
     */
    private ContentSearchScreenComponent getComponent() {
        ContentSearchScreenComponent component = (ContentSearchScreenComponent) ComponentManager.get()
                .getComponent(VideoSearchScreenComponent.KEY);

        if (component == null) {
            String type = getIntent().getStringExtra("types");
            component = DaggerContentSearchScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .contentSearchScreenModule(new ContentSearchScreenModule(type))
                    .build();

            ComponentManager.get().putComponent(VideoSearchScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(viewRoot, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(viewRoot, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showNetworkError() {
        Snackbar snackbar = Snackbar.make(viewRoot, "No internet connection", Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * A filter missing from videoFilters gives indexOf -1.
     */
    @Override
    public void selectFilter(VideoFilter filter) {
        spinner.setSelection(videoFilters.indexOf(filter));
    }

    @Override
    public void showLoading(boolean loading) {
        // The refresh indicator is only started while the list is empty, so loading later pages
        // does not show it. It is always stopped.
        List<Content> list = adapter.getDataSet();
        // Example: with 5 items loaded, showLoading(true) for the next page leaves the indicator
        // alone, while showLoading(false) stops it.
        if (!loading || (list != null && list.size() == 0)) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    /**
     * removeItem(null) drops a null entry from the adapter before the new page is appended;
     * noMoreItems removes it without appending anything.
     */
    @Override
    public void showData(List<Content> contents) {
        adapter.removeItem(null);
        adapter.addItems(contents);
    }

    @Override
    public void noMoreItems() {
        adapter.removeItem(null);
    }

    @Override
    public void clearAllItems() {
        // Swapping in an empty list makes the empty check in showLoading pass, so the next load
        // shows the indicator.
        adapter.resetItems(new ArrayList<>());
    }

    @Override
    public void showNoItemsFound() {
        messageTextView.setText("No Videos found");
    }

    @Override
    public void clearMessageText() {
        messageTextView.setText(null);
    }

    @Override
    public void showSearchInstructions() {
        messageTextView.setText("Type to search for Content");
    }

    /**
     * Returns the content under EXTRA_CONTENT with RESULT_OK and finishes; onDestroy then sees
     * isFinishing and releases the component.
     */
    @Override
    public void doItemSelected(Content content) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONTENT, content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Renders each VideoFilter by its getLabel text in black, for both the closed spinner and its
     * dropdown rows.
     */
    class VideoSpinnerAdapter extends ArrayAdapter<VideoFilter> {
        private Context context;

        public VideoSpinnerAdapter(Context context, List<VideoFilter> objects) {
            super(context, android.R.layout.simple_spinner_item, objects);
            this.context = context;
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextColor(Color.BLACK);
            textView.setText(getItem(position).getLabel());
            return view;
        }

        @Override
        public View getDropDownView(
                int position,
                @Nullable View convertView,
                @NonNull ViewGroup parent) {

            // Inflates a new row on every call instead of reusing convertView.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextColor(Color.BLACK);
            textView.setText(getItem(position).getLabel());
            return view;
        }
    }
}
