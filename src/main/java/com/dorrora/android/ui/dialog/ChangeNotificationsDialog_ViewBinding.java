/*
 * Connects ChangeNotificationsDialog's three switches. The constructor finds each switch by id,
 * casts it to Switch and sets a checked-change listener that passes the new state to the matching
 * toggle handler. The switch views are kept in fields so that unbind can remove the listeners
 * after clearing the dialog's fields.
 */
package com.dorrora.android.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ChangeNotificationsDialog_ViewBinding implements Unbinder {
  private ChangeNotificationsDialog target;

  private View emailNotificationSwitchView;
  private View emailToViewSwitchView;
  private View internalMessageSwitchView;

  @UiThread
  public ChangeNotificationsDialog_ViewBinding(final ChangeNotificationsDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.email_notification_switch, "field 'emailNotificationSwitch' and method 'onEmailNotificationToggled'");
    target.emailNotificationSwitch = Utils.castView(view, R.id.email_notification_switch, "field 'emailNotificationSwitch'", Switch.class);
    emailNotificationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Runs on every checked change, including changes made in code with setChecked, so the
        // dialog's own setChecked calls also reach the handlers.
        target.onEmailNotificationToggled(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_to_view_switch, "field 'emailToViewSwitch' and method 'onEmailToViewToggled'");
    target.emailToViewSwitch = Utils.castView(view, R.id.email_to_view_switch, "field 'emailToViewSwitch'", Switch.class);
    emailToViewSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Through this listener, the dialog's setChecked call on the email-to-view switch
        // re-enters onEmailToViewToggled.
        target.onEmailToViewToggled(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.internal_message_switch, "field 'internalMessageSwitch' and method 'onInternalMessageToggled'");
    target.internalMessageSwitch = Utils.castView(view, R.id.internal_message_switch, "field 'internalMessageSwitch'", Switch.class);
    internalMessageSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onInternalMessageToggled(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNotificationsDialog target = this.target;
    // A second unbind fails here, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, then each switch's listener is removed so that the switch can
    // no longer call into the dialog.
    target.emailNotificationSwitch = null;
    target.emailToViewSwitch = null;
    target.internalMessageSwitch = null;

    ((CompoundButton) emailNotificationSwitchView).setOnCheckedChangeListener(null);
    emailNotificationSwitchView = null;
    ((CompoundButton) emailToViewSwitchView).setOnCheckedChangeListener(null);
    emailToViewSwitchView = null;
    ((CompoundButton) internalMessageSwitchView).setOnCheckedChangeListener(null);
    internalMessageSwitchView = null;
  }
}
