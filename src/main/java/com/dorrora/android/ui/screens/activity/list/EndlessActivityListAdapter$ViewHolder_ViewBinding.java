/*
 * Binds the adapter row holder's eight view fields to views found by id in an inflated row, and
 * clears them again. The constructor looks up each view in source and assigns it to target. unbind
 * nulls the same fields and drops target, so each binding can be cleared only once.
 */
package com.dorrora.android.ui.screens.activity.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessActivityListAdapter.ViewHolder target;

  @UiThread
  public EndlessActivityListAdapter$ViewHolder_ViewBinding(EndlessActivityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or holds a view of another type, and the
    // message names the field, so all eight ids must exist in the layout.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.messageOptions = Utils.findRequiredViewAsType(source, R.id.message_options, "field 'messageOptions'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.opens = Utils.findRequiredViewAsType(source, R.id.opens, "field 'opens'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.expiration = Utils.findRequiredViewAsType(source, R.id.expiration, "field 'expiration'", TextView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessActivityListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.messageOptions = null;
    target.title = null;
    target.opens = null;
    target.views = null;
    target.reply = null;
    target.expiration = null;
    target.lock = null;
  }
}
