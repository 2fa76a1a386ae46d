/*
 * Fills SelectThumbnailDialog's name and instruction fields from a view tree, and clears them
 * again on unbind.
 */
package com.dorrora.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class SelectThumbnailDialog_ViewBinding implements Unbinder {
  private SelectThumbnailDialog target;

  @UiThread
  public SelectThumbnailDialog_ViewBinding(SelectThumbnailDialog target, View source) {
    this.target = target;

    // The name field is looked up by the subject id. findRequiredViewAsType fails if the view is
    // missing or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.subject, "field 'name'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThumbnailDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.instruction = null;
  }
}
