/*
 * Binds ContactInfoDialog's four ProfileView rows by id from the dialog's custom view, and unbind
 * sets them back to null; no listeners are attached.
 */
package com.dorrora.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.ProfileView;

public class ContactInfoDialog_ViewBinding implements Unbinder {
  private ContactInfoDialog target;

  @UiThread
  public ContactInfoDialog_ViewBinding(ContactInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a ProfileView, and
    // names the field in the error.
    target.nameProfileView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameProfileView'", ProfileView.class);
    target.companyProfileView = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyProfileView'", ProfileView.class);
    target.phoneProfileView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneProfileView'", ProfileView.class);
    target.emailProfileView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailProfileView'", ProfileView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoDialog target = this.target;
    // Calling unbind a second time fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameProfileView = null;
    target.companyProfileView = null;
    target.phoneProfileView = null;
    target.emailProfileView = null;
  }
}
