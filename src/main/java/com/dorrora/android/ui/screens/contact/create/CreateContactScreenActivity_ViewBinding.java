/*
 * Connects each annotated view field of the activity to its view found under a root, then clears
 * them on unbind. This Utils is ButterKnife's helper, not the app's ui.Utils.
 */
package com.dorrora.android.ui.screens.contact.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrora.android.R;

public class CreateContactScreenActivity_ViewBinding implements Unbinder {
  private CreateContactScreenActivity target;

  @UiThread
  public CreateContactScreenActivity_ViewBinding(CreateContactScreenActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateContactScreenActivity_ViewBinding(CreateContactScreenActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type. A layout missing any of these nine views therefore fails at bind time rather
    // than later with a null.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'firstNameView'", TextInputEditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'lastNameView'", TextInputEditText.class);
    target.lastNameErrorView = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'lastNameErrorView'", TextInputLayout.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'companyView'", TextInputEditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'phoneView'", TextInputEditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'emailView'", TextInputEditText.class);
    target.emailErrorView = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'emailErrorView'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateContactScreenActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer holds the activity after
    // unbind.
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.lastNameErrorView = null;
    target.companyView = null;
    target.phoneView = null;
    target.emailView = null;
    target.emailErrorView = null;
  }
}
