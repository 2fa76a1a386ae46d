/*
 * Binds the single countdownTextView field of a CountdownView to its required TextView under a
 * source view, and clears it on unbind. A missing view fails the lookup with the field named.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class CountdownView_ViewBinding implements Unbinder {
  private CountdownView target;

  @UiThread
  public CountdownView_ViewBinding(CountdownView target) {
    this(target, target);
  }

  @UiThread
  public CountdownView_ViewBinding(CountdownView target, View source) {
    this.target = target;

    target.countdownTextView = Utils.findRequiredViewAsType(source, R.id.countdown_text, "field 'countdownTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountdownView target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownTextView = null;
  }
}
