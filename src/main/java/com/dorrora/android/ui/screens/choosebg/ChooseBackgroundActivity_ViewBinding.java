/*
 * Looks up two views once, at construction, and writes them into the activity. unbind may run only
 * once and also releases the activity from this binding.
 */
package com.dorrora.android.ui.screens.choosebg;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

/**
 * Binds the toolbar and its spinner by id into the activity's fields, and clears them on unbind.
 */
public class ChooseBackgroundActivity_ViewBinding implements Unbinder {
  private ChooseBackgroundActivity target;

  @UiThread
  public ChooseBackgroundActivity_ViewBinding(ChooseBackgroundActivity target) {
    // Searches the whole window's decor view, so the layout must already be set. A missing id
    // makes the required-view lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBackgroundActivity_ViewBinding(ChooseBackgroundActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_nav, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBackgroundActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.spinner = null;
  }
}
