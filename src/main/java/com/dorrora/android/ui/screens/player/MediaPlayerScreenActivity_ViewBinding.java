/*
 * Binds the activity's three view fields and the close-button click handler, then clears them in
 * unbind. The constructor finds each view by id under the source view and keeps the close view so
 * unbind can remove its listener. unbind can run only once per binding.
 */
package com.dorrora.android.ui.screens.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.exo.widget.ExoVideoPlayerView;

public class MediaPlayerScreenActivity_ViewBinding implements Unbinder {
  private MediaPlayerScreenActivity target;

  /**
   * Kept only so unbind can detach the close button's listener.
   */
  private View view7f0900ca;

  @UiThread
  public MediaPlayerScreenActivity_ViewBinding(MediaPlayerScreenActivity target) {
    // Without an explicit source, lookups search the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPlayerScreenActivity_ViewBinding(final MediaPlayerScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field if the id is not under
    // source.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.exoVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoVideoPlayerView'", ExoVideoPlayerView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    view7f0900ca = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so rapid
    // taps trigger onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayerScreenActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.exoVideoPlayerView = null;
    target.progressView = null;

    // Removing the listener keeps the close view from holding a reference to the activity after
    // unbind.
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
  }
}
