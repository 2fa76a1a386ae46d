/*
 * Binds the three child views of one thumbnail list item into a
 * ThumbnailSelectionAdapter.ViewHolder and clears them again on unbind. Each lookup throws, naming
 * the field in its message, if the id is absent or the view has the wrong type.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.AspectLockedFrameLayout;

public class ThumbnailSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThumbnailSelectionAdapter.ViewHolder target;

  @UiThread
  public ThumbnailSelectionAdapter$ViewHolder_ViewBinding(ThumbnailSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.aspectLockedFrameLayout = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_layout, "field 'aspectLockedFrameLayout'", AspectLockedFrameLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.itemSelected = Utils.findRequiredViewAsType(source, R.id.item_selected, "field 'itemSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbnailSelectionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled only after this binding has dropped its own reference, so the holder
    // no longer points at its views.
    target.aspectLockedFrameLayout = null;
    target.thumbnail = null;
    target.itemSelected = null;
  }
}
