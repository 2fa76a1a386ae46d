/*
 * Lets the user pick a page layout from a filterable, searchable and endlessly loading list. The
 * filter spinner, search view, pull-to-refresh and list scrolling all report to the presenter. The
 * presenter in turn drives the screen through the View methods implemented here. The presenter is
 * attached in onResume and detached in onPause. A chosen layout goes back to the caller as an OK
 * result and the activity finishes. The Dagger component is cached in ComponentManager and only
 * dropped when the activity is finishing.
 */
package com.dorrora.android.ui.screens.landingpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dorrora.android.R;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.landingpage.di.DaggerLandingPageSelectionScreenComponent;
import com.dorrora.android.ui.screens.landingpage.di.LandingPageSelectionScreenComponent;
import com.dorrora.android.ui.screens.landingpage.di.LandingPageSelectionScreenModule;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LandingPageSelectionScreenActivity extends BaseScreenActivity
    implements LandingPageSelectionScreenPresenter.View {

  /**
   * Used as a custom Snackbar duration in milliseconds, so 5000 is five seconds.
   */
  private static final int SNACKBAR_TIMEOUT = 5000;
  public static final int LANDING_PAGE_SELECTED = 701;

  /**
   * Extra key under which the selected PageLayout is put into the result intent.
   */
  public static final String PAGE_LAYOUT_SELECTED = "PAGE_LAYOUT_SELECTED";

  @Inject LandingPageSelectionScreenPresenter presenter;

  @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.view_root) View viewRoot;
  @BindView(R.id.spinner_landing_page) Spinner pageSpinner;
  @BindView(R.id.search_view) MaterialSearchView materialSearchView;
  @BindView(R.id.page_layout_list_message) TextView messageTextView;
  @BindView(R.id.page_layout_list) RecyclerView pageLayoutsListView;

  private EndlessPageLayoutListAdapter adapter;

  /**
   * Spinner position i maps to pageLayoutFilters.get(i), so this order must match the spinner
   * adapter's items.
   */
  private List<PageLayoutFilter> pageLayoutFilters = new ArrayList<>();

  public static Intent createLaunchIntent(Context context) {
    Intent intent = new Intent(context, LandingPageSelectionScreenActivity.class);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_landing_page_selection);

    // Injection has to come before the presenter is handed to the list adapter and initialised
    // below.
    getComponent().inject(this);
    ButterKnife.bind(this);

    // Spinner positions: 0 is MY, 1 is SHARED, 2 is FAVORITE.
    pageLayoutFilters.add(PageLayoutFilter.MY);
    pageLayoutFilters.add(PageLayoutFilter.SHARED);
    pageLayoutFilters.add(PageLayoutFilter.FAVORITE);

    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    // The spinner adapter is only set when a support action bar exists; without one the spinner
    // has no items.
    if (null != supportActionBar) {
      supportActionBar.setDisplayShowTitleEnabled(false);
      supportActionBar.setDisplayHomeAsUpEnabled(true);

      LandingPageSpinnerAdapter adapter =
          new LandingPageSpinnerAdapter(LandingPageSelectionScreenActivity.this,
              pageLayoutFilters);
      pageSpinner.setAdapter(adapter);
    }

    pageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        presenter.onLandingPageTypeChanged(pageLayoutFilters.get(i));
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    materialSearchView.setVoiceSearch(true);
    materialSearchView.setSubmitOnClick(true);
    materialSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
      @Override public void onSearchViewShown() {
        presenter.searchOpen();
      }

      @Override public void onSearchViewClosed() {
        presenter.searchClosed();
      }
    });
    // Both a submit and every text change send the current text to the presenter. Returning true
    // marks the event as handled.
    materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        presenter.searchText(query);
        return true;

      }

      @Override public boolean onQueryTextChange(String newText) {
        presenter.searchText(newText);
        return true;
      }
    });

    pageLayoutsListView.setHasFixedSize(true);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    pageLayoutsListView.setLayoutManager(linearLayoutManager);

    // The adapter starts empty. When the list reaches its end, onLoadMore asks the presenter for
    // more page layouts.
    adapter = new EndlessPageLayoutListAdapter(pageLayoutsListView, new ArrayList<>(), presenter,
        new AbstractRecyclerViewFooterAdapter.OnLoadMoreListener() {
          @Override public void onLoadMore() {
            presenter.loadPageLayouts();
          }
        });
    pageLayoutsListView.setAdapter(adapter);

    swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

    // Initialisation runs in onCreate, before the view is attached in onResume.
    presenter.initialise();
  }

  @Override protected void onResume() {
    super.onResume();
    // The presenter can reach this activity only between this attach and the detach in onPause.
    presenter.attachView(this);
  }

  @Override protected void onPause() {
    presenter.detachView();
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // On a configuration change the cached component is kept for the recreated activity. Only a
    // finishing activity removes it and destroys the presenter.
    if (isFinishing()) {
      ComponentManager.get().removeComponent(LandingPageSelectionScreenComponent.KEY);
      presenter.destroy();
    }
  }

  /**
   * Returns the cached component if there is one. Otherwise it builds a new one from the app
   * component and caches it under KEY.
   */
  private LandingPageSelectionScreenComponent getComponent() {
    LandingPageSelectionScreenComponent mainActivityScreenComponent =
        (LandingPageSelectionScreenComponent) ComponentManager.get().getComponent(
            LandingPageSelectionScreenComponent.KEY);

    if (mainActivityScreenComponent == null) {
      mainActivityScreenComponent = DaggerLandingPageSelectionScreenComponent.builder()
          .appComponent(ComponentManager.get().getAppComponent())
          .landingPageSelectionScreenModule(new LandingPageSelectionScreenModule())
          .build();
      ComponentManager.get().putComponent(LandingPageSelectionScreenComponent.KEY,
          mainActivityScreenComponent);
    }

    return mainActivityScreenComponent;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_landing_page, menu);

    Utils.changeMenuItemsColor(menu, this);

    MenuItem item = menu.findItem(R.id.landing_page_list_search);
    materialSearchView.setMenuItem(item);

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    // Back closes an open search first, and only leaves the screen when search is closed.
    if (materialSearchView.isSearchOpen()) {
      materialSearchView.closeSearch();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void showError(String error) {
    Snackbar snackbar = Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT);
    snackbar.show();
  }

  @Override public void showMessage(String message) {
    Snackbar snackbar = Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT);
    snackbar.show();
  }

  @Override public void showNetworkError() {
    Snackbar snackbar = Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT);
    snackbar.show();
  }

  @Override public void selectLandingPage(PageLayoutFilter pageLayoutFilter) {
    // Maps the filter to its spinner position using the order set in onCreate.
    int index = pageLayoutFilters.indexOf(pageLayoutFilter);
    pageSpinner.setSelection(index);
  }

  @Override public void showPageLayouts(List<PageLayout> pageLayouts) {
    // Drops a null entry from the adapter before appending the new page. noMorePageLayouts makes
    // the same call to end paging.
    adapter.removeItem(null);
    adapter.addItems(pageLayouts);
  }

  @Override public void showLoading(boolean loading) {
    List<PageLayout> items = adapter.getDataSet();
    // The refresh indicator is only started while the list is empty. Once items exist, loading
    // state is left to the list itself. It is always stopped.
    if (!loading || (items != null && items.size() == 0)) {
      swipeRefreshLayout.setRefreshing(loading);
    }
  }

  @Override public void clearAllPageLayouts() {
    adapter.resetItems(new ArrayList<PageLayout>());
  }

  @Override public void showNoPageLayoutsFound() {
    messageTextView.setText("No Page Layouts found");
  }

  @Override public void clearMessageText() {
    messageTextView.setText(null);
  }

  @Override public void showSearchInstructions() {
    messageTextView.setText("Type to search for Page Layouts");
  }

  @Override public void noMorePageLayouts() {
    // The removal is posted to the current thread's Handler, so the adapter changes on a later
    // pass of the message loop, not inside this call.
    new Handler().post(new Runnable() {
      @Override public void run() {
        adapter.removeItem(null);
      }
    });
  }

  @Override public void onPageLayoutSelected(PageLayout pageLayout) {
    Intent intent = new Intent();
    // Putting PageLayout into an extra requires it to be Parcelable or Serializable.
    intent.putExtra(LandingPageSelectionScreenActivity.PAGE_LAYOUT_SELECTED, pageLayout);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Shows each filter's label in black, both in the collapsed spinner and in its drop-down.
   */
  class LandingPageSpinnerAdapter extends ArrayAdapter<PageLayoutFilter> {
    private Context context;

    public LandingPageSpinnerAdapter(Context context, List<PageLayoutFilter> categoryList) {
      super(context, android.R.layout.simple_spinner_item, categoryList);
      this.context = context;
      setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override public View getView(int pos, View cnvtView, ViewGroup prnt) {
      View item = super.getView(pos, cnvtView, prnt);
      TextView textView = (TextView) item.findViewById(android.R.id.text1);
      textView.setTextColor(Color.BLACK);
      textView.setText(getItem(pos).getLabel());
      return item;
    }

    @Override public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
      // Inflates a fresh drop-down row on every call and ignores cnvtView.
      LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
          LAYOUT_INFLATER_SERVICE);
      View item = mInflater.inflate(android.R.layout.simple_spinner_dropdown_item, prnt, false);
      TextView textView = (TextView) item.findViewById(android.R.id.text1);
      textView.setTextColor(Color.BLACK);
      textView.setText(getItem(position).getLabel());
      return item;
    }
  }
}
