/*
 * Finds the subject and message-state TextViews in one recipient row's view and stores them on its
 * ViewHolder, failing with the quoted field name if either is missing or is not a TextView; unbind
 * clears both and throws if called a second time.
 */
package com.dorrora.android.ui.screens.contact.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ContactRecipientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactRecipientAdapter.ViewHolder target;

  @UiThread
  public ContactRecipientAdapter$ViewHolder_ViewBinding(ContactRecipientAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.messageState = Utils.findRequiredViewAsType(source, R.id.message_state, "field 'messageState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRecipientAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.messageState = null;
  }
}
