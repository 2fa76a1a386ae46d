/*
 * Looks up the detail screen's views in a layout and stores them in the activity's fields. It also
 * routes four clickable views to the activity's handlers. The constructor must run after the
 * activity's layout exists, since every lookup is required. `unbind` undoes both steps exactly
 * once: it clears the fields and detaches the listeners from the four views held here.
 */
package com.dorrora.android.ui.screens.library.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.FieldView;

public class VideoDetailScreenActivity_ViewBinding implements Unbinder {
  private VideoDetailScreenActivity target;

  private View thumbnailClickView;

  private View emailVideoClickView;

  private View saveVideoClickView;

  private View shareLinkClickView;

  @UiThread
  public VideoDetailScreenActivity_ViewBinding(VideoDetailScreenActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so it finds any view in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailScreenActivity_ViewBinding(final VideoDetailScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the quoted description names the missing
    // field in that error.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView' and method 'onThumbnailClicked'");
    target.thumbnailView = Utils.castView(view, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);
    // Holds the clicked view itself, not just the typed field, so `unbind` can remove its listener
    // later.
    thumbnailClickView = view;
    // The debouncing listener drops rapid repeat taps, so one tap on the thumbnail calls
    // `onThumbnailClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onThumbnailClicked();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.createdDateField = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDateField'", FieldView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", ImageView.class);
    target.saveIcon = Utils.findRequiredViewAsType(source, R.id.save_icon, "field 'saveIcon'", ImageView.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailIcon'", ImageView.class);
    target.playButton = Utils.findRequiredView(source, R.id.play_button, "field 'playButton'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // `createEmail` is kept as a plain `View` with no cast, because the activity only needs to
    // show, hide or click it.
    view = Utils.findRequiredView(source, R.id.email_video, "field 'createEmail' and method 'onEmailVideo'");
    target.createEmail = view;
    emailVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailVideo();
      }
    });
    target.videoState = Utils.findRequiredViewAsType(source, R.id.state, "field 'videoState'", TextView.class);
    target.submitApprovalBtn = Utils.findRequiredViewAsType(source, R.id.submit_approval_btn, "field 'submitApprovalBtn'", Button.class);
    // The same view serves as the `RelativeLayout` field and as the click target for
    // `onSaveVideo`.
    view = Utils.findRequiredView(source, R.id.save_video, "field 'saveVideoLayout' and method 'onSaveVideo'");
    target.saveVideoLayout = Utils.castView(view, R.id.save_video, "field 'saveVideoLayout'", RelativeLayout.class);
    saveVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link, "field 'shareVideoLinkLayout' and method 'onShareLink'");
    target.shareVideoLinkLayout = Utils.castView(view, R.id.share_link, "field 'shareVideoLinkLayout'", RelativeLayout.class);
    shareLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailScreenActivity target = this.target;
    // A second `unbind` fails fast here, because `target` was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears `target` before anything else, so the binding no longer references the activity even
    // if a later step throws.
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.thumbnailView = null;
    target.titleView = null;
    target.createdDateField = null;
    target.shareIcon = null;
    target.saveIcon = null;
    target.emailIcon = null;
    target.playButton = null;
    target.progress = null;
    target.createEmail = null;
    target.videoState = null;
    target.submitApprovalBtn = null;
    target.saveVideoLayout = null;
    target.shareVideoLinkLayout = null;

    // Detaching listeners drops the anonymous classes that capture `target`, so views outliving
    // the activity cannot call its handlers.
    thumbnailClickView.setOnClickListener(null);
    thumbnailClickView = null;
    emailVideoClickView.setOnClickListener(null);
    emailVideoClickView = null;
    saveVideoClickView.setOnClickListener(null);
    saveVideoClickView = null;
    shareLinkClickView.setOnClickListener(null);
    shareLinkClickView = null;
  }
}
