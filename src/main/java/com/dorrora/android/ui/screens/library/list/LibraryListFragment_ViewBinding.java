/*
 * Binds the fragment's three view fields to views found by id under the given root, and nulls them
 * again on unbind. Each lookup passes the field's description, which is used when reporting a
 * missing or mistyped view.
 */
package com.dorrora.android.ui.screens.library.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class LibraryListFragment_ViewBinding implements Unbinder {
  private LibraryListFragment target;

  @UiThread
  public LibraryListFragment_ViewBinding(LibraryListFragment target, View source) {
    this.target = target;

    target.videoListView = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoListView'", RecyclerView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.video_list_message, "field 'messageTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryListFragment target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListView = null;
    target.messageTextView = null;
    target.swipeRefreshLayout = null;
  }
}
