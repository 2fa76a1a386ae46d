/*
 * Binds the filterList field of a FilterSelector to the required RecyclerView under a source view,
 * and nulls it on unbind. A missing or mistyped view fails the lookup with the field named.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class FilterSelector_ViewBinding implements Unbinder {
  private FilterSelector target;

  @UiThread
  public FilterSelector_ViewBinding(FilterSelector target) {
    this(target, target);
  }

  @UiThread
  public FilterSelector_ViewBinding(FilterSelector target, View source) {
    this.target = target;

    target.filterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSelector target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterList = null;
  }
}
