/*
 * Looks up each of the activity's bound views by id in a root view and assigns it to the matching
 * field, and unbind sets all of those fields back to null. The target is kept only until unbind,
 * so a second unbind call fails.
 */
package com.dorrora.android.ui.screens.content.search;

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

public class ContentSearchScreenActivity_ViewBinding implements Unbinder {
  private ContentSearchScreenActivity target;

  @UiThread
  public ContentSearchScreenActivity_ViewBinding(ContentSearchScreenActivity target) {
    // Searches the window's decor view, so it only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentSearchScreenActivity_ViewBinding(ContentSearchScreenActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or, for
    // the typed lookups, if the view has a different type.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.materialSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'materialSearchView'", MaterialSearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSearchScreenActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.spinner = null;
    target.materialSearchView = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.messageTextView = null;
  }
}
