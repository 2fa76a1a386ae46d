/*
 * Binds the three view fields of an ExpandablePostTextView from a source view and sends clicks on
 * the toggle to its showMoreToggle method through a debouncing listener. The toggle view is also
 * kept in a field, so unbind can remove the click listener as well as clear the target fields.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ExpandablePostTextView_ViewBinding implements Unbinder {
  private ExpandablePostTextView target;

  /**
   * Held only so unbind can detach the click listener from the toggle view.
   */
  private View view7f0902a9;

  @UiThread
  public ExpandablePostTextView_ViewBinding(ExpandablePostTextView target) {
    this(target, target);
  }

  @UiThread
  public ExpandablePostTextView_ViewBinding(final ExpandablePostTextView target, View source) {
    this.target = target;

    View view;
    target.postText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_show_toggle, "field 'showMoreToggle' and method 'showMoreToggle'");
    // The toggle is looked up once and then cast, so the same view serves both the field and the
    // click binding.
    target.showMoreToggle = Utils.castView(view, R.id.post_show_toggle, "field 'showMoreToggle'", TextView.class);
    view7f0902a9 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach
    // showMoreToggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showMoreToggle();
      }
    });
    target.tagContainer = Utils.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandablePostTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postText = null;
    target.showMoreToggle = null;
    target.tagContainer = null;

    // Detaching the listener stops clicks from reaching the target after its fields are cleared.
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
