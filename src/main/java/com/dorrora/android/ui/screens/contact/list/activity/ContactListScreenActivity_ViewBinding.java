/*
 * Looks up each of the activity's annotated views by id and assigns it to the matching field, and
 * unbind() sets those fields back to null. Lookups are required, so a missing id or a view of the
 * wrong class fails at bind time with the quoted field name in the message.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dorrora.android.R;

public class ContactListScreenActivity_ViewBinding implements Unbinder {
  private ContactListScreenActivity target;

  @UiThread
  public ContactListScreenActivity_ViewBinding(ContactListScreenActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListScreenActivity_ViewBinding(ContactListScreenActivity target, View source) {
    this.target = target;

    // The AsType variants below also check the view's class; each quoted string names the field in
    // the failure message.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contactsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_contacts, "field 'contactsSpinner'", Spinner.class);
    target.materialSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'materialSearchView'", MaterialSearchView.class);
    target.contactsListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactsListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.contact_list_message, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: target is cleared here, so a second call hits the
    // IllegalStateException.
    ContactListScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.contactsSpinner = null;
    target.materialSearchView = null;
    target.contactsListView = null;
    target.swipeRefreshLayout = null;
    target.messageTextView = null;
  }
}
