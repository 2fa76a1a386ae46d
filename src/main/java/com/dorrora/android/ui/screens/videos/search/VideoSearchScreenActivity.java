/*
 * Video picker screen showing a grid of videos, a filter spinner and a search bar, all driven by
 * VideoSearchScreenPresenter. onCreate wires every widget to presenter calls, and the presenter
 * answers through the View methods below. Those methods update the adapter, the refresh spinner or
 * the message text, or show snackbars. The view is attached only between onResume and onPause. The
 * Dagger component that injects the presenter is cached in ComponentManager, so it outlives
 * recreation and is dropped only when the activity finishes. Picking a video through
 * doItemSelected ends the screen with that video as the result.
 */
package com.dorrora.android.ui.screens.videos.search;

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
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.videos.search.di.DaggerVideoSearchScreenComponent;
import com.dorrora.android.ui.screens.videos.search.di.VideoSearchScreenComponent;
import com.dorrora.android.ui.screens.videos.search.di.VideoSearchScreenModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoSearchScreenActivity extends BaseScreenActivity implements VideoSearchScreenPresenter.View {

  /**
   * Start this for a result; doItemSelected returns the chosen video under EXTRA_VIDEO.
   */
  public static Intent createLaunchIntent(Context context) {
    return new Intent(context, VideoSearchScreenActivity.class);
  }

  public static int EXTRA_SELECTED_VIDEO = 1001;
  public static String EXTRA_VIDEO = "video";

  @Inject VideoSearchScreenPresenter presenter;
  @BindView(R.id.view_root) View viewRoot;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.spinner) Spinner spinner;
  @BindView(R.id.search_view) MaterialSearchView materialSearchView;
  @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.list) RecyclerView listView;
  @BindView(R.id.list_message) TextView messageTextView;

  private EndlessVideoListAdapter adapter;
  private List<VideoFilter> videoFilters = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_search_screen);
    // Injection comes before every use of presenter below, and binding must follow setContentView
    // so the ids resolve.
    getComponent().inject(this);
    ButterKnife.bind(this);

    // This order defines spinner positions: index 0 is SAVED, 1 is SHARED and 2 is STARRED, for
    // both onItemSelected and selectFilter's indexOf.
    videoFilters.add(VideoFilter.SAVED);
    videoFilters.add(VideoFilter.SHARED);
    videoFilters.add(VideoFilter.STARRED);

    setSupportActionBar(toolbar);
    ActionBar bar = getSupportActionBar();
    if (bar != null) {
      bar.setDisplayShowTitleEnabled(false);
      bar.setDisplayHomeAsUpEnabled(true);
      VideoSpinnerAdapter adapter = new VideoSpinnerAdapter(this, videoFilters);
      spinner.setAdapter(adapter);
    }

    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into videoFilters, the same list that backs the spinner
        // adapter.
        presenter.onFilterTypeChanged(videoFilters.get(position));
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    materialSearchView.setVoiceSearch(true);
    materialSearchView.setSubmitOnClick(true);
    materialSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
      public void onSearchViewShown() {
        presenter.searchOpen();
      }

      public void onSearchViewClosed() {
        presenter.searchClosed();
      }
    });

    // Both submit and every text change call searchText, so results follow each keystroke as well
    // as explicit submits.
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

    listView.setHasFixedSize(true);
    // Two columns in portrait, four in landscape. The orientation is read once here, so a rotation
    // that recreates the activity recomputes it.
    int gridSize = 2;
    int orientation = getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      gridSize = 4;
    }
    GridLayoutManager layoutManager = new GridLayoutManager(this, gridSize);
    listView.setLayoutManager(layoutManager);

    // The adapter starts empty. Its load-more callback asks the presenter for the next page, and
    // swipe-to-refresh asks it to refresh.
    adapter = new EndlessVideoListAdapter(listView, new ArrayList<Video>(), presenter, () -> presenter.loadList());
    listView.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

    // Called last, after every listener and the adapter are in place.
    presenter.initialise();
  }

  @Override protected void onResume() {
    super.onResume();
    // Pairs with detachView in onPause, so the presenter holds this activity only while it is in
    // the foreground.
    presenter.attachView(this);
  }

  @Override protected void onPause() {
    presenter.detachView();
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Only a finishing activity drops the cached component and destroys the presenter. On a
    // configuration change the component stays, and getComponent hands it to the new instance.
    if (isFinishing()) {
      ComponentManager.get().removeComponent(VideoSearchScreenComponent.KEY);
      presenter.destroy();
    }
  }

  private VideoSearchScreenComponent getComponent() {
    // Returns the component cached under KEY when present. Otherwise it builds one from the app
    // component and caches it, so a recreated activity is injected from the same component.
    VideoSearchScreenComponent component = (VideoSearchScreenComponent) ComponentManager.get().getComponent(VideoSearchScreenComponent.KEY);
    if (component == null) {
      component = DaggerVideoSearchScreenComponent.builder()
          .appComponent(ComponentManager.get().getAppComponent())
          .videoSearchScreenModule(new VideoSearchScreenModule())
          .build();
      ComponentManager.get().putComponent(VideoSearchScreenComponent.KEY, component);
    }
    return component;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_video_list, menu);
    Utils.changeMenuItemsColor(menu, this);
    MenuItem item = menu.findItem(R.id.search);
    // The search view opens from this menu item, so the item can only be looked up after
    // menu_video_list is inflated.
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
    // Back first closes an open search bar, and only leaves the screen when no search is open.
    if (materialSearchView.isSearchOpen()) {
      materialSearchView.closeSearch();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void showError(String error) {
    // The duration is a custom 5000 milliseconds, shared by all three snackbar methods.
    Snackbar.make(viewRoot, error, 5000).show();
  }

  @Override public void showMessage(String message) {
    Snackbar.make(viewRoot, message, 5000).show();
  }

  @Override public void showNetworkError() {
    Snackbar.make(viewRoot, "No internet connection", 5000).show();
  }

  @Override public void selectFilter(VideoFilter videoFilter) {
    // Needs the filter to be one of the three in videoFilters to get a real spinner position.
    spinner.setSelection(videoFilters.indexOf(videoFilter));
  }

  @Override public void showLoading(boolean loading) {
    List<Video> videos = adapter.getDataSet();
    // The pull-to-refresh spinner is only started while the list is empty; loading further pages
    // leaves it alone. It is always stopped.
    if (!loading || (videos != null && videos.size() == 0)) {
      swipeRefreshLayout.setRefreshing(loading);
    }
  }

  @Override public void showData(List<Video> videos) {
    // removeItem(null) runs before the page is appended; noMoreItems makes the same call without
    // adding anything.
    this.adapter.removeItem(null);
    this.adapter.addItems(videos);
  }

  @Override public void noMoreItems() {
    this.adapter.removeItem(null);
  }

  @Override public void clearAllItems() {
    // Replaces the data with a fresh empty list rather than clearing the existing one.
    adapter.resetItems(new ArrayList<Video>());
  }

  @Override public void showNoItemsFound() {
    messageTextView.setText("No Videos found");
  }

  @Override public void clearMessageText() {
    messageTextView.setText(null);
  }

  @Override public void showSearchInstructions() {
    messageTextView.setText("Type to search for Videos");
  }

  /**
   * putExtra with a Video compiles only if Video is Parcelable or Serializable; the caller reads
   * it under EXTRA_VIDEO with RESULT_OK.
   */
  @Override public void doItemSelected(Video video) {
    Intent returnIntent = new Intent();
    returnIntent.putExtra(EXTRA_VIDEO, video);
    setResult(Activity.RESULT_OK, returnIntent);
    finish();
  }

  /**
   * Spinner adapter that shows each filter's getLabel in black instead of ArrayAdapter's default
   * text.
   */
  class VideoSpinnerAdapter extends ArrayAdapter<VideoFilter> {
    private Context context;

    public VideoSpinnerAdapter(Context context, List<VideoFilter> items) {
      super(context, android.R.layout.simple_spinner_item, items);
      this.context = context;
      setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      View v = super.getView(position, convertView, parent);
      TextView spinnerText = (TextView) v.findViewById(android.R.id.text1);
      spinnerText.setTextColor(Color.BLACK);
      spinnerText.setText(getItem(position).getLabel());
      return v;
    }

    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
      // Inflates a fresh dropdown row every time, ignoring the recycled view, then sets the label
      // and colour as getView does.
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View mySpinner = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, prnt, false);
      TextView spinnerText = (TextView) mySpinner.findViewById(android.R.id.text1);
      spinnerText.setTextColor(Color.BLACK);
      spinnerText.setText(getItem(position).getLabel());

      return mySpinner;
    }
  }

}
