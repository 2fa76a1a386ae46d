/*
 * Binds LinksListFragment's list, swipe-refresh layout and message text to views found by id in
 * the inflated layout, and clears those references in unbind. Assigning to target's fields
 * requires them to be non-private.
 */
package com.dorrora.android.ui.screens.activity.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class LinksListFragment_ViewBinding implements Unbinder {
  private LinksListFragment target;

  @UiThread
  public LinksListFragment_ViewBinding(LinksListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.activityList = Utils.findRequiredViewAsType(source, R.id.links_list, "field 'activityList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listMessage = Utils.findRequiredViewAsType(source, R.id.activity_list_message, "field 'listMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinksListFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityList = null;
    target.swipeRefreshLayout = null;
    target.listMessage = null;
  }
}
