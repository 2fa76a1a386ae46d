/*
 * Binds the three view fields of an EmailsListFragment to views found by id under the given root,
 * and clears them again on unbind. findRequiredViewAsType fails with the quoted field name when a
 * view is missing or has the wrong type.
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

public class EmailsListFragment_ViewBinding implements Unbinder {
  private EmailsListFragment target;

  @UiThread
  public EmailsListFragment_ViewBinding(EmailsListFragment target, View source) {
    this.target = target;

    target.activityList = Utils.findRequiredViewAsType(source, R.id.emails_list, "field 'activityList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listMessage = Utils.findRequiredViewAsType(source, R.id.activity_list_message, "field 'listMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailsListFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityList = null;
    target.swipeRefreshLayout = null;
    target.listMessage = null;
  }
}
