/*
 * Connects the email composing screen's layout views to fields and handler methods of
 * EmailScreenActivity, and disconnects them again on request. The constructor looks up every view
 * by id under one root view and stores it in the activity's fields. Click, text-change and
 * checked-change listeners forward user actions to the activity's handler methods. The views that
 * carry listeners are also kept in this object, so that unbind() can detach those listeners and
 * clear every field. The constructor must run before unbind(), and unbind() may run only once.
 */
package com.dorrora.android.ui.screens.library.email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrora.android.R;
import com.pchmn.materialchips.ChipsInput;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Implements Butter Knife's Unbinder, so whoever creates it holds this object and later calls
 * unbind() to release the views.
 */
public class EmailScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind(); a null value marks the bindings as
   * already cleared.
   */
  private EmailScreenActivity target;

  /**
   * Views with listeners are kept here, separate from the activity's fields, so unbind() can reach
   * them to remove the listeners.
   */
  private View landingPageTextView;

  private View emailTemplateTextView;

  private View emailVideoTextView;

  private View emailSubjectView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher emailSubjectTextWatcher;

  private View emailNotificationSwitchView;

  private View emailToViewSwitchView;

  private View internalMessageSwitchView;

  private View landingPageView;

  private View emailVideoLabelContainerView;

  @UiThread
  public EmailScreenActivity_ViewBinding(EmailScreenActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailScreenActivity_ViewBinding(final EmailScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under the root; the quoted text names
    // the field in that error message.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailTo = Utils.findRequiredViewAsType(source, R.id.email_to, "field 'emailTo'", ChipsInput.class);
    // Each of these views is found once and used three ways: cast into the activity's field,
    // stored here for unbind(), and given a click listener.
    view = Utils.findRequiredView(source, R.id.email_landing_page_text, "field 'emailLandingPage' and method 'onLandingPageTextClicked'");
    // castView throws if the view found is not a TextInputEditText.
    target.emailLandingPage = Utils.castView(view, R.id.email_landing_page_text, "field 'emailLandingPage'", TextInputEditText.class);
    landingPageTextView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished being handled, so rapid taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLandingPageTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_tpl_text, "field 'emailTemplatePageEditText' and method 'onEmailTemplateTextClicked'");
    target.emailTemplatePageEditText = Utils.castView(view, R.id.email_tpl_text, "field 'emailTemplatePageEditText'", TextInputEditText.class);
    emailTemplateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailTemplateTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_video_text, "field 'emailVideoTitle' and method 'onEmailVideoTextClicked'");
    target.emailVideoTitle = Utils.castView(view, R.id.email_video_text, "field 'emailVideoTitle'", TextInputEditText.class);
    emailVideoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailVideoTextClicked();
      }
    });
    target.emailFrom = Utils.findRequiredViewAsType(source, R.id.email_from, "field 'emailFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_subject, "field 'emailSubject' and method 'onSubjectChanged'");
    target.emailSubject = Utils.castView(view, R.id.email_subject, "field 'emailSubject'", TextInputEditText.class);
    emailSubjectView = view;
    // Only onTextChanged forwards the change; the other two callbacks are required by TextWatcher
    // and do nothing here.
    emailSubjectTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // castParam casts the CharSequence to Editable and throws if it is some other type; an
        // EditText's text is normally an Editable.
        target.onSubjectChanged(Utils.castParam(text, "onTextChanged", 0, "onSubjectChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(emailSubjectTextWatcher);
    target.emailBody = Utils.findRequiredViewAsType(source, R.id.email_body, "field 'emailBody'", RichEditor.class);
    target.emailBody2 = Utils.findRequiredViewAsType(source, R.id.email_body2, "field 'emailBody2'", EditText.class);
    // OnCheckedChangeListener also fires when the switch is changed from code with setChecked, not
    // only when the user taps it.
    view = Utils.findRequiredView(source, R.id.email_notification_switch, "field 'emailNotificationSwitch' and method 'onEmailNotificationToggled'");
    target.emailNotificationSwitch = Utils.castView(view, R.id.email_notification_switch, "field 'emailNotificationSwitch'", Switch.class);
    emailNotificationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onEmailNotificationToggled(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_to_view_switch, "field 'emailToViewSwitch' and method 'onEmailToViewToggled'");
    target.emailToViewSwitch = Utils.castView(view, R.id.email_to_view_switch, "field 'emailToViewSwitch'", Switch.class);
    emailToViewSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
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
    // These four views are only stored in fields; no listener is attached, so unbind() only nulls
    // them.
    target.expirationDateSwitch = Utils.findRequiredViewAsType(source, R.id.email_expiration_date_switch, "field 'expirationDateSwitch'", Switch.class);
    target.passwordSwitch = Utils.findRequiredViewAsType(source, R.id.email_password_switch, "field 'passwordSwitch'", Switch.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.email_password, "field 'passwordInput'", TextInputEditText.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.email_expiration_date, "field 'expirationDate'", TextView.class);
    // These two views get click handlers but no activity field, so they are reachable only through
    // the fields of this object.
    view = Utils.findRequiredView(source, R.id.email_landing_page, "method 'onLandingPageClicked'");
    landingPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLandingPageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_video, "method 'onEmailVideoLabelContainerClicked'");
    emailVideoLabelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailVideoLabelContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailScreenActivity target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a call that is already under way still marks the
    // bindings as released.
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.emailTo = null;
    target.emailLandingPage = null;
    target.emailTemplatePageEditText = null;
    target.emailVideoTitle = null;
    target.emailFrom = null;
    target.emailSubject = null;
    target.emailBody = null;
    target.emailBody2 = null;
    target.emailNotificationSwitch = null;
    target.emailToViewSwitch = null;
    target.internalMessageSwitch = null;
    target.expirationDateSwitch = null;
    target.passwordSwitch = null;
    target.passwordInput = null;
    target.expirationDate = null;

    // Each listener is removed before its view reference is dropped; otherwise a view that
    // outlives the activity would still call back into it.
    landingPageTextView.setOnClickListener(null);
    landingPageTextView = null;
    emailTemplateTextView.setOnClickListener(null);
    emailTemplateTextView = null;
    emailVideoTextView.setOnClickListener(null);
    emailVideoTextView = null;
    ((TextView) emailSubjectView).removeTextChangedListener(emailSubjectTextWatcher);
    // The watcher is dropped only after removeTextChangedListener has used it.
    emailSubjectTextWatcher = null;
    emailSubjectView = null;
    ((CompoundButton) emailNotificationSwitchView).setOnCheckedChangeListener(null);
    emailNotificationSwitchView = null;
    ((CompoundButton) emailToViewSwitchView).setOnCheckedChangeListener(null);
    emailToViewSwitchView = null;
    ((CompoundButton) internalMessageSwitchView).setOnCheckedChangeListener(null);
    internalMessageSwitchView = null;
    landingPageView.setOnClickListener(null);
    landingPageView = null;
    emailVideoLabelContainerView.setOnClickListener(null);
    emailVideoLabelContainerView = null;
  }
}
