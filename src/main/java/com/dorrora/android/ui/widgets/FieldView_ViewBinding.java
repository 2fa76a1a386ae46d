/*
 * Binds the title and value fields of a FieldView to required TextViews found under a source view,
 * and clears both on unbind. A missing or mistyped view fails the lookup with a message naming the
 * field. A second unbind throws.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class FieldView_ViewBinding implements Unbinder {
  private FieldView target;

  @UiThread
  public FieldView_ViewBinding(FieldView target) {
    // Uses the FieldView itself as the root searched for both views.
    this(target, target);
  }

  @UiThread
  public FieldView_ViewBinding(FieldView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
