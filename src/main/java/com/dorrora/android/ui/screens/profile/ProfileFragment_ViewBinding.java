/*
 * Connects ProfileFragment's annotated fields and click handlers to the views of an inflated
 * layout. The constructor looks up each required view by id and assigns it to the target, failing
 * if one is missing or has the wrong type, then wires the logout and support buttons to debounced
 * listeners. unbind later clears all of these.
 */
package com.dorrora.android.ui.screens.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.ProfileView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private ProfileFragment target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View profileLogoutView;

  private View contactSupportView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // The description string is used only in the error raised when the id is absent or the view is
    // not a ProfileView.
    target.nameProfileView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameProfileView'", ProfileView.class);
    target.companyProfileView = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyProfileView'", ProfileView.class);
    target.phoneProfileView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneProfileView'", ProfileView.class);
    target.emailProfileView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailProfileView'", ProfileView.class);
    target.userRoleProfileView = Utils.findRequiredViewAsType(source, R.id.user_role, "field 'userRoleProfileView'", ProfileView.class);
    target.sfdcProfileView = Utils.findRequiredViewAsType(source, R.id.linked_to_sfdc, "field 'sfdcProfileView'", ProfileView.class);
    target.versionProfileView = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionProfileView'", ProfileView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.profile_logout, "method 'onLogout'");
    profileLogoutView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens a single logout
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_support, "method 'onContactSupportClicked'");
    contactSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactSupportClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameProfileView = null;
    target.companyProfileView = null;
    target.phoneProfileView = null;
    target.emailProfileView = null;
    target.userRoleProfileView = null;
    target.sfdcProfileView = null;
    target.versionProfileView = null;

    // Clearing the listeners means the button views no longer keep a reference back to the
    // fragment.
    profileLogoutView.setOnClickListener(null);
    profileLogoutView = null;
    contactSupportView.setOnClickListener(null);
    contactSupportView = null;
  }
}
