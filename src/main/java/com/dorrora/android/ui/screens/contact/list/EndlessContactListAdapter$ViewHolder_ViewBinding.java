/*
 * Connects the three views of a contact list row to the fields of
 * EndlessContactListAdapter.ViewHolder, and releases them again on unbind.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessContactListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessContactListAdapter.ViewHolder target;

  @UiThread
  public EndlessContactListAdapter$ViewHolder_ViewBinding(EndlessContactListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source, and the quoted text names the
    // field in that error. contactOptions is kept as a plain View, with no type cast.
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactCompany = Utils.findRequiredViewAsType(source, R.id.contact_company, "field 'contactCompany'", TextView.class);
    target.contactOptions = Utils.findRequiredView(source, R.id.contact_options, "field 'contactOptions'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessContactListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactName = null;
    target.contactCompany = null;
    target.contactOptions = null;
  }
}
