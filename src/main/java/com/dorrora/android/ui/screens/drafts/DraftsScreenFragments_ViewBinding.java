/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and nulls
 * them again on unbind.
 */
package com.dorrora.android.ui.screens.drafts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class DraftsScreenFragments_ViewBinding implements Unbinder {
  private DraftsScreenFragments target;

  @UiThread
  public DraftsScreenFragments_ViewBinding(DraftsScreenFragments target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so a layout mismatch shows up at bind time.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.uploadsList = Utils.findRequiredViewAsType(source, R.id.uploads_list, "field 'uploadsList'", RecyclerView.class);
    target.uploadsPrompt = Utils.findRequiredView(source, R.id.uploads_prompt, "field 'uploadsPrompt'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsScreenFragments target = this.target;
    // Unbinding works once; a second call finds target cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.uploadsList = null;
    target.uploadsPrompt = null;
  }
}
