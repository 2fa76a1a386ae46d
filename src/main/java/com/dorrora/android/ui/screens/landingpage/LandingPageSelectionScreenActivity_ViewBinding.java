/*
 * Looks up the activity's required views inside a root view, stores each one in a field of the
 * activity, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so it only works once the activity's content view has been
 * set. Each lookup goes through Utils, which fails with the quoted field description when an id is
 * missing or the view has the wrong type.
 */
package com.dorrora.android.ui.screens.landingpage;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dorrora.android.R;

public class LandingPageSelectionScreenActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private LandingPageSelectionScreenActivity target;

  @UiThread
  public LandingPageSelectionScreenActivity_ViewBinding(LandingPageSelectionScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingPageSelectionScreenActivity_ViewBinding(LandingPageSelectionScreenActivity target,
      View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pageSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_landing_page, "field 'pageSpinner'", Spinner.class);
    target.materialSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'materialSearchView'", MaterialSearchView.class);
    target.pageLayoutsListView = Utils.findRequiredViewAsType(source, R.id.page_layout_list, "field 'pageLayoutsListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.page_layout_list_message, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingPageSelectionScreenActivity target = this.target;
    // Guards against a second unbind. The target is nulled before the fields are cleared, so a
    // repeated call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released. After this call the activity's view
    // fields are null and must not be used.
    target.viewRoot = null;
    target.toolbar = null;
    target.pageSpinner = null;
    target.materialSearchView = null;
    target.pageLayoutsListView = null;
    target.swipeRefreshLayout = null;
    target.messageTextView = null;
  }
}
