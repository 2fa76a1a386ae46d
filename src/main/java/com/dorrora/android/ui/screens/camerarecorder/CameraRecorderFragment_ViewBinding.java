/*
 * Connects a CameraRecorderFragment to the views in its inflated layout and wires the layout's
 * buttons to the fragment's handler methods. The constructor looks up each view by resource id,
 * casts it to the field's type and stores it on the fragment. For clickable views it also keeps
 * the view in a field here and installs a DebouncingOnClickListener that forwards to one fragment
 * method. unbind reverses this: it clears the fragment's fields, removes each stored listener and
 * drops the reference to the fragment, so a second unbind fails.
 */
package com.dorrora.android.ui.screens.camerarecorder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.AutoCueView;
import com.dorrora.android.ui.widgets.BrightnessSlider;
import com.dorrora.android.ui.widgets.CameraGLSurfaceView;
import com.dorrora.android.ui.widgets.CameraOptionButton;
import com.dorrora.android.ui.widgets.CameraRotationView;
import com.dorrora.android.ui.widgets.CaptionOverlay;
import com.dorrora.android.ui.widgets.CaptureButton;
import com.dorrora.android.ui.widgets.CountdownTextView;
import com.dorrora.android.ui.widgets.CountdownView;
import com.dorrora.android.ui.widgets.FilterSelector;
import com.dorrora.android.ui.widgets.OverlayViewPager;

public class CameraRecorderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind checks this null state to refuse a second
   * call.
   */
  private CameraRecorderFragment target;

  /**
   * These view fields exist only so unbind can remove their click listeners; the fragment's own
   * field holds the same view cast to its widget type.
   */
  private View captureButtonView;

  private View watermarkToggleView;

  private View chromakeyToggleView;

  private View selectScriptView;

  private View applyCaptionView;

  private View selectFilterView;

  private View adjustBrightnessView;

  /**
   * Stays null when source has no switch-camera view; closeView below behaves the same way.
   */
  private View switchCameraView;

  private View closeView;

  @UiThread
  public CameraRecorderFragment_ViewBinding(final CameraRecorderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.zoomFrameLayout = Utils.findRequiredViewAsType(source, R.id.zoom_layout, "field 'zoomFrameLayout'", FrameLayout.class);
    target.contentRoot = Utils.findRequiredView(source, R.id.content_root, "field 'contentRoot'");
    target.aspectRatioFrameLayout = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_layout, "field 'aspectRatioFrameLayout'", AspectRatioFrameLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'surfaceView'", CameraGLSurfaceView.class);
    target.brightnessSlider = Utils.findRequiredViewAsType(source, R.id.brightness_slider, "field 'brightnessSlider'", BrightnessSlider.class);
    target.filterSelector = Utils.findRequiredViewAsType(source, R.id.filter_selector, "field 'filterSelector'", FilterSelector.class);
    // Looks the view up untyped first, so the same View can be cast into the fragment field and
    // also kept in captureButtonView for unbinding.
    view = Utils.findRequiredView(source, R.id.capture_button, "field 'captureButton'");
    target.captureButton = Utils.castView(view, R.id.capture_button, "field 'captureButton'", CaptureButton.class);
    captureButtonView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a rapid double tap reaches onCaptureButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureButtonPressed();
      }
    });
    target.captionOverlay = Utils.findRequiredViewAsType(source, R.id.caption_overlay, "field 'captionOverlay'", CaptionOverlay.class);
    target.countdownTextView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdownTextView'", CountdownTextView.class);
    target.cameraControls = Utils.findRequiredView(source, R.id.camera_controls, "field 'cameraControls'");
    target.overlayPager = Utils.findRequiredViewAsType(source, R.id.overlay_pager, "field 'overlayPager'", OverlayViewPager.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.cameraRotationView = Utils.findRequiredViewAsType(source, R.id.camera_rotation, "field 'cameraRotationView'", CameraRotationView.class);
    target.autoCueView = Utils.findRequiredViewAsType(source, R.id.autocue, "field 'autoCueView'", AutoCueView.class);
    // The error text names both the field and onWatermarkToggleClick because this one view feeds
    // both; a missing id fails the whole bind.
    view = Utils.findRequiredView(source, R.id.toggle_watermark, "field 'watermarkButton' and method 'onWatermarkToggleClick'");
    target.watermarkButton = Utils.castView(view, R.id.toggle_watermark, "field 'watermarkButton'", CameraOptionButton.class);
    watermarkToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatermarkToggleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_chromakey_effect, "field 'chromakeyEffectButton' and method 'onChromakeyEffectToggleClick'");
    target.chromakeyEffectButton = Utils.castView(view, R.id.toggle_chromakey_effect, "field 'chromakeyEffectButton'", CameraOptionButton.class);
    chromakeyToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChromakeyEffectToggleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_script, "field 'selectScriptButton' and method 'onSelectScript'");
    target.selectScriptButton = Utils.castView(view, R.id.select_script, "field 'selectScriptButton'", CameraOptionButton.class);
    selectScriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectScript();
      }
    });
    // Required like the views above even though the error text names only the field; this listener
    // forwards to onApplyCaption.
    view = Utils.findRequiredView(source, R.id.apply_caption, "field 'applyCaptionButton'");
    target.applyCaptionButton = Utils.castView(view, R.id.apply_caption, "field 'applyCaptionButton'", CameraOptionButton.class);
    applyCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyCaption();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_filter, "field 'selectFilterButton'");
    target.selectFilterButton = Utils.castView(view, R.id.select_filter, "field 'selectFilterButton'", CameraOptionButton.class);
    selectFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.adjust_brightness, "field 'adjustBrightnessButton'");
    target.adjustBrightnessButton = Utils.castView(view, R.id.adjust_brightness, "field 'adjustBrightnessButton'", CameraOptionButton.class);
    adjustBrightnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adjustBrightness();
      }
    });
    target.loadingVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_video_progress_bar, "field 'loadingVideoProgressBar'", ProgressBar.class);
    target.videoSizeButton = Utils.findRequiredViewAsType(source, R.id.video_recording_quality, "field 'videoSizeButton'", Button.class);
    // Optional lookup: findViewById returns null when source has no view with this id, and then no
    // listener is set and switchCameraView stays null. The handler is called by its name as it
    // stands in the fragment.
    view = source.findViewById(R.id.switch_camera);
    if (view != null) {
      switchCameraView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.swtichCamera();
        }
      });
    }
    // Same optional lookup for the close button: with no view there is no listener, and closeView
    // stays null.
    view = source.findViewById(R.id.close);
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClose();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the fragment's fields can still be reset
    // after this.target is null.
    CameraRecorderFragment target = this.target;
    // A second unbind ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields sees null; clearing them also means
    // the fragment no longer holds the views.
    target.zoomFrameLayout = null;
    target.contentRoot = null;
    target.aspectRatioFrameLayout = null;
    target.surfaceView = null;
    target.brightnessSlider = null;
    target.filterSelector = null;
    target.captureButton = null;
    target.captionOverlay = null;
    target.countdownTextView = null;
    target.cameraControls = null;
    target.overlayPager = null;
    target.countdownView = null;
    target.cameraRotationView = null;
    target.autoCueView = null;
    target.watermarkButton = null;
    target.chromakeyEffectButton = null;
    target.selectScriptButton = null;
    target.applyCaptionButton = null;
    target.selectFilterButton = null;
    target.adjustBrightnessButton = null;
    target.loadingVideoProgressBar = null;
    target.videoSizeButton = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from the view
    // back to the fragment. The required views need no null check because the constructor would
    // have thrown without them.
    captureButtonView.setOnClickListener(null);
    captureButtonView = null;
    watermarkToggleView.setOnClickListener(null);
    watermarkToggleView = null;
    chromakeyToggleView.setOnClickListener(null);
    chromakeyToggleView = null;
    selectScriptView.setOnClickListener(null);
    selectScriptView = null;
    applyCaptionView.setOnClickListener(null);
    applyCaptionView = null;
    selectFilterView.setOnClickListener(null);
    selectFilterView = null;
    adjustBrightnessView.setOnClickListener(null);
    adjustBrightnessView = null;
    // Only the two optional views need null checks, matching their conditional binding in the
    // constructor.
    if (switchCameraView != null) {
      switchCameraView.setOnClickListener(null);
      switchCameraView = null;
    }
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
