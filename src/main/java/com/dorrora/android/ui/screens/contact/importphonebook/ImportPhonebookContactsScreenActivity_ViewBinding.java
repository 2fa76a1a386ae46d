/*
 * Looks up the activity's three views by id, stores them in its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * form searches the given root. Each lookup throws if the id is missing or the view has the wrong
 * type, and the message names the field.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ImportPhonebookContactsScreenActivity_ViewBinding implements Unbinder {
  private ImportPhonebookContactsScreenActivity target;

  @UiThread
  public ImportPhonebookContactsScreenActivity_ViewBinding(ImportPhonebookContactsScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportPhonebookContactsScreenActivity_ViewBinding(ImportPhonebookContactsScreenActivity target,
      View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contactsListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactsListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportPhonebookContactsScreenActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.contactsListView = null;
  }
}
