/*
 * Wires the ten view fields of EndlessVideoListAdapter.ViewHolder to the views of an inflated list
 * item, and clears them again. The constructor runs on the UI thread. It looks up each view by
 * resource id in the source view and casts it to the field's type. unbind nulls the same fields so
 * the holder no longer references the views. A binding can be unbound only once, because the first
 * unbind call drops the target.
 */
package com.dorrora.android.ui.screens.library.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessVideoListAdapter.ViewHolder target;

  @UiThread
  public EndlessVideoListAdapter$ViewHolder_ViewBinding(EndlessVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, the lookup
    // throws an exception naming the field from the quoted description, rather than leaving the
    // field null.
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.videoState = Utils.findRequiredViewAsType(source, R.id.video_state, "field 'videoState'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    target.noThumbIcon = Utils.findRequiredViewAsType(source, R.id.no_thumb_icon, "field 'noThumbIcon'", ImageView.class);
    target.noThumbText = Utils.findRequiredViewAsType(source, R.id.no_thumb_text, "field 'noThumbText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.contentTypeLabel = Utils.findRequiredViewAsType(source, R.id.content_type_label, "field 'contentTypeLabel'", TextView.class);
    target.contextMenuBtn = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'contextMenuBtn'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessVideoListAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the guard above trips on any later
    // call.
    this.target = null;

    target.videoThumbnail = null;
    target.videoTitle = null;
    target.author = null;
    target.videoState = null;
    target.tags = null;
    target.noThumbIcon = null;
    target.noThumbText = null;
    target.progressBar = null;
    target.contentTypeLabel = null;
    target.contextMenuBtn = null;
  }
}
