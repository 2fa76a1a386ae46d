/*
 * Connects the adapter's row holder to the views in an inflated contact row and later releases
 * them: the constructor looks up each field's view by id, and unbind nulls both the holder
 * reference and its fields, so unbind may be called only once.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessContactListScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessContactListScreenAdapter.ViewHolder target;

  @UiThread
  public EndlessContactListScreenAdapter$ViewHolder_ViewBinding(
      EndlessContactListScreenAdapter.ViewHolder target, View source) {
    this.target = target;

    // These are required lookups; the quoted field description goes into the error raised when an
    // id is not found in the row.
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactCompany = Utils.findRequiredViewAsType(source, R.id.contact_company, "field 'contactCompany'", TextView.class);
    target.contactOptions = Utils.findRequiredView(source, R.id.contact_options, "field 'contactOptions'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessContactListScreenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactName = null;
    target.contactCompany = null;
    target.contactOptions = null;
  }
}
