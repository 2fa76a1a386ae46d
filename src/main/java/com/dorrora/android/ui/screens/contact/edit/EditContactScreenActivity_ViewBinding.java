/*
 * Finds the activity's widgets by resource id and assigns them to its annotated fields, then nulls
 * them again in unbind. ButterKnife.bind(this) in the activity reaches this class, so it must run
 * after setContentView or the lookups below fail.
 */
package com.dorrora.android.ui.screens.contact.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrora.android.R;

public class EditContactScreenActivity_ViewBinding implements Unbinder {
  private EditContactScreenActivity target;

  @UiThread
  public EditContactScreenActivity_ViewBinding(EditContactScreenActivity target) {
    // Searching the window's decor view covers everything inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContactScreenActivity_ViewBinding(EditContactScreenActivity target,
      View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when a view with that id is missing,
    // or has the wrong type in the typed variant.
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
    EditContactScreenActivity target = this.target;
    // Nulling target before clearing the fields makes unbind single-use: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
