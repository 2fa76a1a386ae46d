/*
 * Binds an ImportPhonebookAdapter.ViewHolder to its row layout. The constructor looks up the
 * checkbox and three text views by id, assigns them to the holder's fields, and puts a click
 * listener on the row root that calls onRowClicked. unbind reverses this, clearing the fields and
 * removing the listener. It may run once per binding.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ImportPhonebookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImportPhonebookAdapter.ViewHolder target;

  private View itemRootView;

  @UiThread
  public ImportPhonebookAdapter$ViewHolder_ViewBinding(final ImportPhonebookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted string names the field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.contact_selected, "field 'checkBox'", CheckBox.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactCompany = Utils.findRequiredViewAsType(source, R.id.contact_company, "field 'contactCompany'", TextView.class);
    target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contact_email, "field 'contactEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_root, "method 'onRowClicked'");
    itemRootView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap toggles the
    // row once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportPhonebookAdapter.ViewHolder target = this.target;
    // target is set to null just below as the cleared marker, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.contactName = null;
    target.contactCompany = null;
    target.contactEmail = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    itemRootView.setOnClickListener(null);
    itemRootView = null;
  }
}
