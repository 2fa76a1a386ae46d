/*
 * Binds the three child views of a search result row to the holder's fields and releases them
 * again. The constructor looks up each view by id in the row and assigns it to the holder's field.
 * unbind clears those fields and can succeed once per binding.
 */
package com.dorrora.android.ui.screens.content.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessContentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessContentListAdapter.ViewHolder target;

  @UiThread
  public EndlessContentListAdapter$ViewHolder_ViewBinding(EndlessContentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row has no view with this id or the view has
    // another type, so a layout mismatch shows up here rather than as a later null.
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessContentListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbnail = null;
    target.videoTitle = null;
    target.progressBar = null;
  }
}
