/*
 * Binds the views of a filter list row into a FilterSelectorAdapter.ViewHolder: the constructor
 * finds the title text view and the selection marker by id in the row view, and unbind sets both
 * fields back to null.
 */
package com.dorrora.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class FilterSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterSelectorAdapter.ViewHolder target;

  @UiThread
  public FilterSelectorAdapter$ViewHolder_ViewBinding(FilterSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
    target.selected = Utils.findRequiredView(source, R.id.selected_filter, "field 'selected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSelectorAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitle = null;
    target.selected = null;
  }
}
