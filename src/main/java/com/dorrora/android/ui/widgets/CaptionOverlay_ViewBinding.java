/*
 * Looks up four views under a source view by ID and stores them in fields of a CaptionOverlay,
 * then clears those fields on unbind. Each lookup fails if its view is missing, and the message
 * names the field. Two of the views are typed as TextView and two stay plain View.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class CaptionOverlay_ViewBinding implements Unbinder {
  private CaptionOverlay target;

  @UiThread
  public CaptionOverlay_ViewBinding(CaptionOverlay target) {
    // Passes the overlay as both target and search root, so the views are looked up inside the
    // overlay's own hierarchy.
    this(target, target);
  }

  @UiThread
  public CaptionOverlay_ViewBinding(CaptionOverlay target, View source) {
    this.target = target;

    target.captionText = Utils.findRequiredViewAsType(source, R.id.caption_text, "field 'captionText'", TextView.class);
    target.captionContainerBanner = Utils.findRequiredView(source, R.id.caption_container_banner, "field 'captionContainerBanner'");
    target.panCaption = Utils.findRequiredView(source, R.id.pan_caption, "field 'panCaption'");
    target.freeCpation = Utils.findRequiredViewAsType(source, R.id.free_caption, "field 'freeCpation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionOverlay target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captionText = null;
    target.captionContainerBanner = null;
    target.panCaption = null;
    target.freeCpation = null;
  }
}
