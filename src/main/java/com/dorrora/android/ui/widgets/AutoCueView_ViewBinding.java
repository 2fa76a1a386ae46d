/*
 * Binds an AutoCueView's script text, controls panel, settings button, speed and size seek bars
 * and scroll view into the target's fields by resource id. Each lookup throws if the view is
 * missing or has the wrong type. Clicks on the settings button go to
 * target.onAutocueSettingsClicked through a debouncing listener. unbind reverses all of this and
 * may run only once per binding.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class AutoCueView_ViewBinding implements Unbinder {
  private AutoCueView target;

  /**
   * Holds the settings button separately so unbind can still detach its click listener after the
   * target's field has been cleared.
   */
  private View autocueSettingsView;

  @UiThread
  public AutoCueView_ViewBinding(AutoCueView target) {
    // Uses the target itself as the root in which the views are searched.
    this(target, target);
  }

  @UiThread
  public AutoCueView_ViewBinding(final AutoCueView target, View source) {
    this.target = target;

    View view;
    target.scriptTextView = Utils.findRequiredViewAsType(source, R.id.autocue_script, "field 'scriptTextView'", TextView.class);
    target.autocueControls = Utils.findRequiredView(source, R.id.autocue_controls, "field 'autocueControls'");
    // One lookup serves both the field and the click binding, and castView then requires a
    // CameraOptionButton.
    view = Utils.findRequiredView(source, R.id.autocue_settings, "field 'autocueSettings' and method 'onAutocueSettingsClicked'");
    target.autocueSettings = Utils.castView(view, R.id.autocue_settings, "field 'autocueSettings'", CameraOptionButton.class);
    autocueSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAutocueSettingsClicked();
      }
    });
    target.autocueSpeed = Utils.findRequiredViewAsType(source, R.id.autocue_speed, "field 'autocueSpeed'", SeekBar.class);
    target.autocueSize = Utils.findRequiredViewAsType(source, R.id.autocue_size, "field 'autocueSize'", SeekBar.class);
    target.autocueScrollView = Utils.findRequiredViewAsType(source, R.id.autocue_scroll, "field 'autocueScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCueView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scriptTextView = null;
    target.autocueControls = null;
    target.autocueSettings = null;
    target.autocueSpeed = null;
    target.autocueSize = null;
    target.autocueScrollView = null;

    // The settings button's listener is detached so it no longer calls into the released target.
    autocueSettingsView.setOnClickListener(null);
    autocueSettingsView = null;
  }
}
