/*
 * Finds the toolbar and root view in a TemplateScreenActivity's view tree and stores them in its
 * fields; unbind nulls those fields and the target reference, so a second unbind throws.
 */
package com.dorrora.android.ui.screens.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

/**
 * Binds the toolbar and the root view by id into the activity's fields, and clears them on unbind.
 */
public class TemplateScreenActivity_ViewBinding implements Unbinder {
  private TemplateScreenActivity target;

  @UiThread
  public TemplateScreenActivity_ViewBinding(TemplateScreenActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateScreenActivity_ViewBinding(TemplateScreenActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from source; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewRoot = null;
  }
}
