/*
 * Connects the content detail activity's view fields to views in its layout with ButterKnife, and
 * disconnects them again. The constructor looks up each view id in the source view and assigns it,
 * cast to the field's type, to the matching activity field. unbind reverses this by setting every
 * one of those fields to null, and it may be called only once per binding. The activity's field
 * names must stay in step with the strings given to each lookup, because ButterKnife uses those
 * strings in its error messages.
 */
package com.dorrora.android.ui.screens.library.contentdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrora.android.R;

public class ContentDetailScreenActivity_ViewBinding implements Unbinder {
  private ContentDetailScreenActivity target;

  @UiThread
  public ContentDetailScreenActivity_ViewBinding(ContentDetailScreenActivity target) {
    // With no source view given, lookups search the activity window's decor view, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentDetailScreenActivity_ViewBinding(ContentDetailScreenActivity target, View source) {
    // The target is kept so that unbind knows which activity's fields to clear; a null target
    // later marks the binding as already cleared.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view has another type, so layout changes must keep all these ids and types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appbar'", AppBarLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.noThumbIcon = Utils.findRequiredViewAsType(source, R.id.no_thumb_icon, "field 'noThumbIcon'", ImageView.class);
    target.contentState = Utils.findRequiredViewAsType(source, R.id.content_state, "field 'contentState'", TextView.class);
    target.contentTypeLabel = Utils.findRequiredViewAsType(source, R.id.content_type_label, "field 'contentTypeLabel'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    target.manageTagsBtn = Utils.findRequiredViewAsType(source, R.id.manage_tags_btn, "field 'manageTagsBtn'", MaterialButton.class);
    target.activityOverviewBtn = Utils.findRequiredViewAsType(source, R.id.activity_overview_btn, "field 'activityOverviewBtn'", MaterialButton.class);
    target.setTeamAccessBtn = Utils.findRequiredViewAsType(source, R.id.set_team_access_btn, "field 'setTeamAccessBtn'", MaterialButton.class);
    target.useVideoAsBgBtn = Utils.findRequiredViewAsType(source, R.id.use_video_as_bg_btn, "field 'useVideoAsBgBtn'", MaterialButton.class);
    target.useThumbnailAsBgBtn = Utils.findRequiredViewAsType(source, R.id.use_thumbnail_as_bg_btn, "field 'useThumbnailAsBgBtn'", MaterialButton.class);
    target.videoPlayBtn = Utils.findRequiredViewAsType(source, R.id.video_play_btn, "field 'videoPlayBtn'", AppCompatImageView.class);
    target.greenScreenTitle = Utils.findRequiredViewAsType(source, R.id.green_screen_title, "field 'greenScreenTitle'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_fab_button, "field 'shareButton'", FloatingActionButton.class);
    target.submitApprovalBtn = Utils.findRequiredViewAsType(source, R.id.submit_approval_btn, "field 'submitApprovalBtn'", MaterialButton.class);
    target.rejectBlock = Utils.findRequiredViewAsType(source, R.id.reject_text_wrapper, "field 'rejectBlock'", LinearLayout.class);
    target.rejectText = Utils.findRequiredViewAsType(source, R.id.reject_text, "field 'rejectText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentDetailScreenActivity target = this.target;
    // A second call to unbind throws, because the first call set the target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a failure partway through leaves the
    // binding marked as cleared.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no references
    // to views after unbinding; any new binding must be added to both lists.
    target.toolbar = null;
    target.appbar = null;
    target.thumbnail = null;
    target.noThumbIcon = null;
    target.contentState = null;
    target.contentTypeLabel = null;
    target.author = null;
    target.title = null;
    target.tags = null;
    target.manageTagsBtn = null;
    target.activityOverviewBtn = null;
    target.setTeamAccessBtn = null;
    target.useVideoAsBgBtn = null;
    target.useThumbnailAsBgBtn = null;
    target.videoPlayBtn = null;
    target.greenScreenTitle = null;
    target.shareButton = null;
    target.submitApprovalBtn = null;
    target.rejectBlock = null;
    target.rejectText = null;
  }
}
