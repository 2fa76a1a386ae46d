/*
 * Binds a list row's two text views to its view holder and clears them again. The constructor
 * looks each view up by id in the row view and writes it into the holder's fields. unbind nulls
 * those fields and may run only once per binding.
 */
package com.dorrora.android.ui.screens.landingpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessPageLayoutListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessPageLayoutListAdapter.ViewHolder target;

  @UiThread
  public EndlessPageLayoutListAdapter$ViewHolder_ViewBinding(EndlessPageLayoutListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pageLayoutName = Utils.findRequiredViewAsType(source, R.id.page_layout_name, "field 'pageLayoutName'", TextView.class);
    target.pageLayoutAge = Utils.findRequiredViewAsType(source, R.id.page_layout_age, "field 'pageLayoutAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessPageLayoutListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLayoutName = null;
    target.pageLayoutAge = null;
  }
}
