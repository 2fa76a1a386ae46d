/*
 * Connects a PostCommentView to its inflated children. It stores seven views in the target's
 * fields and routes clicks on the edit and delete views to onEditClicked and onDeleteClicked.
 * References to those two clickable views are also kept here, so unbind can detach their listeners
 * after the target's fields are nulled.
 */
package com.dorrora.android.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class PostCommentView_ViewBinding implements Unbinder {
  private PostCommentView target;

  /**
   * Held apart from the target's fields because unbind nulls those before removing the click
   * listeners.
   */
  private View commentEditView;
  private View commentDeleteView;

  @UiThread
  public PostCommentView_ViewBinding(PostCommentView target) {
    this(target, target);
  }

  @UiThread
  public PostCommentView_ViewBinding(final PostCommentView target, View source) {
    this.target = target;

    View view;
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.poster_account, "field 'avatarImageView'", AvatarImageView.class);
    target.posterName = Utils.findRequiredViewAsType(source, R.id.poster_name, "field 'posterName'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postComment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'postComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_edit, "field 'commentEdit' and method 'onEditClicked'");
    target.commentEdit = view;
    commentEditView = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_delete, "field 'commentDelete' and method 'onDeleteClicked'");
    target.commentDelete = view;
    commentDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    target.posterAvatarView = Utils.findRequiredViewAsType(source, R.id.poster_account_avatar, "field 'posterAvatarView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentView target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.posterName = null;
    target.postTime = null;
    target.postComment = null;
    target.commentEdit = null;
    target.commentDelete = null;
    target.posterAvatarView = null;

    // Removing the listeners drops their captured reference to the target, so the views no longer
    // call into it.
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    commentDeleteView.setOnClickListener(null);
    commentDeleteView = null;
  }
}
