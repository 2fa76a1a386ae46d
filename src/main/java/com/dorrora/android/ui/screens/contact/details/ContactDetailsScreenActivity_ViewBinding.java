/*
 * Binds the contact-details activity's view fields to views looked up by ID under a source view,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument one fills each field through ButterKnife's required lookups, which fail with
 * the quoted field name when a view is missing or, for the typed lookups, has the wrong class.
 */
package com.dorrora.android.ui.screens.contact.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.ProfileView;

public class ContactDetailsScreenActivity_ViewBinding implements Unbinder {
  private ContactDetailsScreenActivity target;

  @UiThread
  public ContactDetailsScreenActivity_ViewBinding(ContactDetailsScreenActivity target) {
    // The decor view only holds these IDs once the activity's content view has been set, so this
    // constructor has to run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailsScreenActivity_ViewBinding(ContactDetailsScreenActivity target, View source) {
    this.target = target;

    // viewRoot is looked up without a type, so any View class is accepted for it.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameProfileView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameProfileView'", ProfileView.class);
    target.companyProfileView = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyProfileView'", ProfileView.class);
    target.phoneProfileView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneProfileView'", ProfileView.class);
    target.emailProfileView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailProfileView'", ProfileView.class);
    target.rowContainer = Utils.findRequiredViewAsType(source, R.id.activity_row_container, "field 'rowContainer'", LinearLayout.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailsScreenActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no views from this layout.
    target.viewRoot = null;
    target.toolbar = null;
    target.nameProfileView = null;
    target.companyProfileView = null;
    target.phoneProfileView = null;
    target.emailProfileView = null;
    target.rowContainer = null;
    target.activityList = null;
  }
}
