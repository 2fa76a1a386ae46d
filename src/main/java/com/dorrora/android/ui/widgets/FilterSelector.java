/*
 * A horizontal strip of camera filter choices, hidden until show is called. init builds a fixed
 * list of nine filters and attaches it to the RecyclerView through a FilterSelectorAdapter. From
 * then on, selection updates and the listener are handed straight to that adapter.
 * SelectorUpdateListener is the listener type passed through to it.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.ui.adapter.FilterSelectorAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterSelector extends FrameLayout {

  @BindView(R.id.filter_list) RecyclerView filterList;

  private FilterSelectorAdapter filterSelectorAdapter;

  public FilterSelector(Context context) {
    super(context);
    init(context);
  }

  public FilterSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public FilterSelector(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.view_filter_select, this);
    ButterKnife.bind(this);
    // Starts GONE, so the strip takes no layout space until show is called.
    setVisibility(GONE);

    List<Filter> filters = new ArrayList<>();
    // A fixed set of nine entries, with Filter.NONE added first.
    filters.add(Filter.NONE);
    filters.add(Filter.AMARO);
    filters.add(Filter.GREY);
    filters.add(Filter.VALENCIA);
    filters.add(Filter.SEPIA);
    filters.add(Filter.HUDSON);
    filters.add(Filter.MAYFAIR);
    filters.add(Filter.NASHVILLE);
    filters.add(Filter._1977);

    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    filterList.setLayoutManager(layoutManager);
    filterSelectorAdapter = new FilterSelectorAdapter(context, filters);
    filterList.setAdapter(filterSelectorAdapter);
  }

  /**
   * Returns false for both INVISIBLE and GONE.
   */
  public boolean isShowing() {
    return getVisibility() == VISIBLE;
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }

  /**
   * Delegates to the adapter that every constructor creates through init.
   */
  public void updateSelectedFilter(Filter filter) {
    filterSelectorAdapter.updateSelectedFilter(filter);
  }

  public void setSelectorUpdateListener(SelectorUpdateListener selectorUpdateListener) {
    filterSelectorAdapter.setSelectorUpdateListener(selectorUpdateListener);
  }

  public interface SelectorUpdateListener {
    void filterUpdated(Filter filter);
  }
}
