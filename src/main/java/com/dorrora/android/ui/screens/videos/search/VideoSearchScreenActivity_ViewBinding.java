/*
 * Looks up the views the video search activity needs from its layout by resource id and assigns
 * them to the activity's fields, then clears those fields again in unbind. The two constructors
 * differ only in where the lookup starts. One binding object serves one activity and can be
 * unbound only once.
 */
package com.dorrora.android.ui.screens.videos.search;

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

public class VideoSearchScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is also how a second unbind is
   * detected.
   */
  private VideoSearchScreenActivity target;

  @UiThread
  public VideoSearchScreenActivity_ViewBinding(VideoSearchScreenActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSearchScreenActivity_ViewBinding(VideoSearchScreenActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent under source
    // or, for the typed lookups, when the view is of another class.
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
    VideoSearchScreenActivity target = this.target;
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
