/*
 * Binds the six child views of a RecipientActivityRowView to its fields by resource id, and unbind
 * clears the same six fields. The one-argument constructor searches the row itself, which holds
 * the children once init has inflated its layout into it.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class RecipientActivityRowView_ViewBinding implements Unbinder {
  private RecipientActivityRowView target;

  @UiThread
  public RecipientActivityRowView_ViewBinding(RecipientActivityRowView target) {
    this(target, target);
  }

  @UiThread
  public RecipientActivityRowView_ViewBinding(RecipientActivityRowView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found or the view is of another
    // class, so a layout missing any of these ids fails at bind time.
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeView'", ImageView.class);
    target.subjectView = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subjectView'", TextView.class);
    target.sentOnView = Utils.findRequiredViewAsType(source, R.id.sent_on, "field 'sentOnView'", TextView.class);
    target.totalOpensValue = Utils.findRequiredViewAsType(source, R.id.total_opens_value, "field 'totalOpensValue'", TextView.class);
    target.totalViewsValue = Utils.findRequiredViewAsType(source, R.id.total_views_value, "field 'totalViewsValue'", TextView.class);
    target.totalsActivitiesValue = Utils.findRequiredViewAsType(source, R.id.total_activities_value, "field 'totalsActivitiesValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientActivityRowView target = this.target;
    // target is cleared before the fields, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeView = null;
    target.subjectView = null;
    target.sentOnView = null;
    target.totalOpensValue = null;
    target.totalViewsValue = null;
    target.totalsActivitiesValue = null;
  }
}
