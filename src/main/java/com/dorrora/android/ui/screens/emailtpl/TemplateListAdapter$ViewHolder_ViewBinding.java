/*
 * Fills a TemplateListAdapter.ViewHolder's name and date text, favorite icon, six thumbnail slots
 * and their row layout by id lookups in the item view; unbind sets them all back to null.
 * ButterKnife.bind in the holder's constructor leads here, so every item view must contain all ten
 * ids. Each lookup is required, so a missing id or a different view type fails at bind time with
 * an exception naming the field.
 */
package com.dorrora.android.ui.screens.emailtpl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class TemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the holder's fields; it is nulled on the first unbind.
   */
  private TemplateListAdapter.ViewHolder target;

  @UiThread
  public TemplateListAdapter$ViewHolder_ViewBinding(TemplateListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.created = Utils.findRequiredViewAsType(source, R.id.created, "field 'created'", TextView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    // img1 to img6 fill image1 to image6, which loadImage and hideImage address as slots 0 to 5.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'image6'", ImageView.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imagesLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.created = null;
    target.favorite = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.imagesLayout = null;
  }
}
