/*
 * Wires CaptionOverlayDialog's views and click handlers. The constructor finds the caption field,
 * both placement radio buttons, the colour preview and the colour button by id. It sets click
 * listeners that call onBannerClicked, onFreeClicked and onColourClicked. The clicked views are
 * kept in fields so that unbind can detach their listeners as well as clear the dialog's fields.
 */
package com.dorrora.android.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.dorrora.android.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CaptionOverlayDialog_ViewBinding implements Unbinder {
  private CaptionOverlayDialog target;

  private View bannerView;
  private View freeView;
  private View colourView;

  @UiThread
  public CaptionOverlayDialog_ViewBinding(final CaptionOverlayDialog target, View source) {
    this.target = target;

    target.captionEditText = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionEditText'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.caption_option_banner, "field 'bannerRadioButton' and method 'onBannerClicked'");
    // castView fails if the view with this id is not a RadioButton; the string names the field and
    // method in that error.
    target.bannerRadioButton = Utils.castView(view, R.id.caption_option_banner, "field 'bannerRadioButton'", RadioButton.class);
    bannerView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onBannerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.caption_option_free, "field 'freeRadioButton' and method 'onFreeClicked'");
    target.freeRadioButton = Utils.castView(view, R.id.caption_option_free, "field 'freeRadioButton'", RadioButton.class);
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onFreeClicked();
      }
    });
    target.colorPanelView = Utils.findRequiredViewAsType(source, R.id.colour_preview, "field 'colorPanelView'", ColorPanelView.class);
    // The colour button is looked up only for its click handler; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.caption_colour, "method 'onColourClicked'");
    colourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onColourClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionOverlayDialog target = this.target;
    // Unbinding twice fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captionEditText = null;
    target.bannerRadioButton = null;
    target.freeRadioButton = null;
    target.colorPanelView = null;

    bannerView.setOnClickListener(null);
    bannerView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    colourView.setOnClickListener(null);
    colourView = null;
  }
}
