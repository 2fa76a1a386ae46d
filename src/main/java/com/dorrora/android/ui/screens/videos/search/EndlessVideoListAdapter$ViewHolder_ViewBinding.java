/*
 * Fills the four view fields of an EndlessVideoListAdapter.ViewHolder from a row view and clears
 * them again on unbind. The constructor looks up each id under the source view and casts it to the
 * field's type, failing with the quoted field name if the view is absent. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.dorrora.android.ui.screens.videos.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessVideoListAdapter.ViewHolder target;

  @UiThread
  public EndlessVideoListAdapter$ViewHolder_ViewBinding(EndlessVideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.videoState = Utils.findRequiredViewAsType(source, R.id.video_state, "field 'videoState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and nulling it first means a second unbind finds null and fails, instead of
    // clearing the fields twice.
    EndlessVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbnail = null;
    target.videoTitle = null;
    target.progressBar = null;
    target.videoState = null;
  }
}
