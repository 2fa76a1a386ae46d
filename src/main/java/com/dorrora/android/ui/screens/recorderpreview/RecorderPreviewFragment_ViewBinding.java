/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes the four
 * button clicks to its handler methods. The constructor looks up each id, requiring the view to
 * exist and, for typed fields, to have the expected class. unbind undoes this: it nulls every
 * fragment field and removes the click listeners through this object's own copies of the button
 * references. Calling unbind twice throws.
 */
package com.dorrora.android.ui.screens.recorderpreview;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.AspectLockedRelativeLayout;
import com.dorrora.android.ui.widgets.MediaControllerView;
import com.dorrora.android.ui.widgets.MediaRangeView;

public class RecorderPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the already-unbound marker.
   */
  private RecorderPreviewFragment target;

  /**
   * Own references to the clickable views, kept so their listeners can still be removed after the
   * fragment fields are nulled.
   */
  private View closeButtonView;

  private View doneButtonView;

  private View redoButtonView;

  private View trimButtonView;

  @UiThread
  public RecorderPreviewFragment_ViewBinding(final RecorderPreviewFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.aspectLockedRelativeLayout = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_layout, "field 'aspectLockedRelativeLayout'", AspectLockedRelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.mediaControllerView = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaControllerView'", MediaControllerView.class);
    target.mediaRangeView = Utils.findRequiredViewAsType(source, R.id.trim, "field 'mediaRangeView'", MediaRangeView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = view;
    closeButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = view;
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "field 'redoButton' and method 'onRedoRecordingClick'");
    target.redoButton = view;
    redoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedoRecordingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trim_button, "field 'trimButton' and method 'toggleTrim'");
    target.trimButton = view;
    trimButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTrim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecorderPreviewFragment target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aspectLockedRelativeLayout = null;
    target.videoView = null;
    target.mediaControllerView = null;
    target.mediaRangeView = null;
    target.closeButton = null;
    target.doneButton = null;
    target.redoButton = null;
    target.trimButton = null;

    // Listeners are removed so the detached buttons no longer hold references to the fragment
    // through their handlers.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    redoButtonView.setOnClickListener(null);
    redoButtonView = null;
    trimButtonView.setOnClickListener(null);
    trimButtonView = null;
  }
}
