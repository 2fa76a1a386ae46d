/*
 * Binds the fragment's three view fields to views found by id in the inflated layout and clears
 * them again on unbind. Each lookup is required, so a layout that lacks one of the ids, or holds a
 * view of another type there, fails at bind time and not later.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ContactListFragment_ViewBinding implements Unbinder {
  private ContactListFragment target;

  @UiThread
  public ContactListFragment_ViewBinding(ContactListFragment target, View source) {
    this.target = target;

    target.contactsListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactsListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.contact_list_message, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListFragment target = this.target;
    // Because target is nulled after the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsListView = null;
    target.swipeRefreshLayout = null;
    target.messageTextView = null;
  }
}
