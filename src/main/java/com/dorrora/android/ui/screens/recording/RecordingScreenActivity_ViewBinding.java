/*
 * ButterKnife binding that looks up viewRoot and container on a RecordingScreenActivity and clears
 * them again on unbind.
 */
package com.dorrora.android.ui.screens.recording;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class RecordingScreenActivity_ViewBinding implements Unbinder {
  private RecordingScreenActivity target;

  @UiThread
  public RecordingScreenActivity_ViewBinding(RecordingScreenActivity target) {
    // With no source view given, the lookup runs against the window's decor view, which holds the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingScreenActivity_ViewBinding(RecordingScreenActivity target, View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.container = Utils.findRequiredView(source, R.id.fragment_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingScreenActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.container = null;
  }
}
