/*
 * Binds a BrightnessSlider's slider and its reduce and increase buttons into the target's fields
 * by resource id, throwing if any view is missing or the slider has the wrong type. unbind clears
 * those fields and may run only once.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.rey.material.widget.Slider;

public class BrightnessSlider_ViewBinding implements Unbinder {
  private BrightnessSlider target;

  @UiThread
  public BrightnessSlider_ViewBinding(BrightnessSlider target) {
    // Searches for the views inside the target itself.
    this(target, target);
  }

  @UiThread
  public BrightnessSlider_ViewBinding(BrightnessSlider target, View source) {
    this.target = target;

    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.reduceBrightness = Utils.findRequiredView(source, R.id.brightness_reduce, "field 'reduceBrightness'");
    target.increaseBrightness = Utils.findRequiredView(source, R.id.brightness_increase, "field 'increaseBrightness'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightnessSlider target = this.target;
    // Prevents a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.reduceBrightness = null;
    target.increaseBrightness = null;
  }
}
