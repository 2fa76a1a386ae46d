/*
 * Looks up the three child views of a MediaRangeView by id and stores them in its fields; unbind
 * nulls them again.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.yahoo.mobile.client.android.util.RangeSeekBar;

public class MediaRangeView_ViewBinding implements Unbinder {
  private MediaRangeView target;

  @UiThread
  public MediaRangeView_ViewBinding(MediaRangeView target) {
    // Searches the target itself, since inflating into the view puts the children under it.
    this(target, target);
  }

  @UiThread
  public MediaRangeView_ViewBinding(MediaRangeView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.startTextView = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'startTextView'", TextView.class);
    target.endTextView = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'endTextView'", TextView.class);
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range, "field 'rangeSeekBar'", RangeSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaRangeView target = this.target;
    // A second unbind throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTextView = null;
    target.endTextView = null;
    target.rangeSeekBar = null;
  }
}
