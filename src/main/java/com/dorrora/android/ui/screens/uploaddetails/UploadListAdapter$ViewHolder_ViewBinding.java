/*
 * Binds the row holder's created, name and status fields from the inflated row view by id, and
 * each lookup requires a TextView. unbind nulls its target reference before clearing the fields,
 * so a second call throws IllegalStateException.
 */
package com.dorrora.android.ui.screens.uploaddetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class UploadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadListAdapter.ViewHolder target;

  @UiThread
  public UploadListAdapter$ViewHolder_ViewBinding(UploadListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.created = Utils.findRequiredViewAsType(source, R.id.created, "field 'created'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.created = null;
    target.name = null;
    target.status = null;
  }
}
