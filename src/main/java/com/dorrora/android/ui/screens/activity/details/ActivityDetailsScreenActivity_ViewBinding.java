/*
 * Links the activity's view fields to the views in its layout and wires the thumbnail click to
 * onThumbnailClicked. The constructor looks up each view by id. unbind later nulls every field and
 * removes the click listener, and it may run only once.
 */
package com.dorrora.android.ui.screens.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ActivityDetailsScreenActivity_ViewBinding implements Unbinder {
  private ActivityDetailsScreenActivity target;

  /**
   * Holds the thumbnail view separately so unbind can still clear its listener after the
   * activity's field is nulled.
   */
  private View thumbnailView;

  @UiThread
  public ActivityDetailsScreenActivity_ViewBinding(ActivityDetailsScreenActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsScreenActivity_ViewBinding(final ActivityDetailsScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the typed variants
    // also throw when the view has another type; the quoted text names the field in that error.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView' and method 'onThumbnailClicked'");
    target.thumbnailView = Utils.castView(view, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);
    thumbnailView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // calls onThumbnailClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbnailClicked();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.recipientListView = Utils.findRequiredViewAsType(source, R.id.recipient_list, "field 'recipientListView'", RecyclerView.class);
    target.playButton = Utils.findRequiredView(source, R.id.play_button, "field 'playButton'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.extraInfoLayout = Utils.findRequiredView(source, R.id.extra_info, "field 'extraInfoLayout'");
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'expirationDate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityDetailsScreenActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.thumbnailView = null;
    target.titleView = null;
    target.progressBar = null;
    target.recipientListView = null;
    target.playButton = null;
    target.progress = null;
    target.extraInfoLayout = null;
    target.password = null;
    target.expirationDate = null;

    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
  }
}
