/*
 * Binds the activity's four view fields by resource id from a source view and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that source. Each required
 * lookup fails when the id is absent, and the typed lookups also fail when the view is of another
 * class.
 */
package com.dorrora.android.ui.screens.uploaddetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class UploadDetailsScreenActivity_ViewBinding implements Unbinder {
  private UploadDetailsScreenActivity target;

  @UiThread
  public UploadDetailsScreenActivity_ViewBinding(UploadDetailsScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDetailsScreenActivity_ViewBinding(UploadDetailsScreenActivity target, View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.uploadsList = Utils.findRequiredViewAsType(source, R.id.uploads_list, "field 'uploadsList'", RecyclerView.class);
    target.uploadsPrompt = Utils.findRequiredView(source, R.id.uploads_prompt, "field 'uploadsPrompt'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDetailsScreenActivity target = this.target;
    // unbind works only once: target is nulled before the fields are cleared, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.uploadsList = null;
    target.uploadsPrompt = null;
  }
}
