/*
 * Fills the countdownNumber and countdownPrompt fields of a CountdownTextView by looking up
 * required TextViews under a source view, and nulls both on unbind. A missing or wrongly typed
 * view makes the lookup fail with a message naming the field.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class CountdownTextView_ViewBinding implements Unbinder {
  private CountdownTextView target;

  @UiThread
  public CountdownTextView_ViewBinding(CountdownTextView target) {
    // Searches the CountdownTextView's own hierarchy for both views.
    this(target, target);
  }

  @UiThread
  public CountdownTextView_ViewBinding(CountdownTextView target, View source) {
    this.target = target;

    target.countdownNumber = Utils.findRequiredViewAsType(source, R.id.countdown_number, "field 'countdownNumber'", TextView.class);
    target.countdownPrompt = Utils.findRequiredViewAsType(source, R.id.countdown_prompt, "field 'countdownPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountdownTextView target = this.target;
    // Only one unbind is allowed; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownNumber = null;
    target.countdownPrompt = null;
  }
}
