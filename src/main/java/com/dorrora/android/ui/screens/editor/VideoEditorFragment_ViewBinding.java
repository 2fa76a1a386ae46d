/*
 * Binds VideoEditorFragment's three view fields and four click handlers to a view hierarchy, and
 * undoes all of it in unbind. The constructor resolves each id with ButterKnife's required
 * lookups, which throw if a view is absent or of the wrong type. Each click listener calls
 * straight back into the matching fragment method.
 */
package com.dorrora.android.ui.screens.editor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.exo.widget.ExoVideoPlayerView;
import com.dorrora.android.ui.widgets.AspectLockedRelativeLayout;
import com.dorrora.android.ui.widgets.MediaRangeView;

public class VideoEditorFragment_ViewBinding implements Unbinder {
  private VideoEditorFragment target;

  private View closeView;
  private View trimView;
  private View redoView;
  private View doneView;

  @UiThread
  public VideoEditorFragment_ViewBinding(final VideoEditorFragment target, View source) {
    this.target = target;

    target.aspectLockedRelativeLayout = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_layout, "field 'aspectLockedRelativeLayout'", AspectLockedRelativeLayout.class);
    target.exoVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoVideoPlayerView'", ExoVideoPlayerView.class);
    target.mediaRangeView = Utils.findRequiredViewAsType(source, R.id.trim_range, "field 'mediaRangeView'", MediaRangeView.class);
    closeView = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    // DebouncingOnClickListener suppresses a second click that arrives right after the first, so a
    // double tap does not run onClose twice; the same holds for the other three buttons.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    trimView = Utils.findRequiredView(source, R.id.trim, "method 'onTrim'");
    trimView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrim();
      }
    });
    redoView = Utils.findRequiredView(source, R.id.redo, "method 'onRedo'");
    redoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedo();
      }
    });
    doneView = Utils.findRequiredView(source, R.id.done, "method 'onDone'");
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorFragment target = this.target;
    // A second unbind throws because target was cleared on the first call, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aspectLockedRelativeLayout = null;
    target.exoVideoPlayerView = null;
    target.mediaRangeView = null;

    // Listeners are removed and references dropped so the views no longer reach the fragment and
    // this binding no longer holds the views.
    closeView.setOnClickListener(null);
    closeView = null;
    trimView.setOnClickListener(null);
    trimView = null;
    redoView.setOnClickListener(null);
    redoView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
