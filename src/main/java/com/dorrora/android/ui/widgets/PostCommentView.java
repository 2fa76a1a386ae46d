/*
 * Shows one comment with its author's name, avatar, relative update time and body, and offers edit
 * and delete buttons only to the comment's own author. setComment fills the views and keeps the
 * comment, so the click handlers wired through ButterKnife can pass it or its id to the
 * ActionListener. Clicks do nothing while no listener is set.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrora.android.R;
import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.ui.Utils;

public class PostCommentView extends RelativeLayout {

  @BindView(R.id.poster_account) AvatarImageView avatarImageView;
  @BindView(R.id.poster_name) TextView posterName;
  @BindView(R.id.post_time) TextView postTime;
  @BindView(R.id.post_comment) TextView postComment;
  @BindView(R.id.comment_edit) View commentEdit;
  @BindView(R.id.comment_delete) View commentDelete;
  @BindView(R.id.poster_account_avatar) ImageView posterAvatarView;

  private ActionListener actionListener;
  public interface ActionListener {
    void onEditComment(Comment comment);
    void onDeleteComment(String commentId);
  }

  private Comment comment;
  private Context context;

  public PostCommentView(final Context context) {
    this(context, null);
  }

  public PostCommentView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PostCommentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Kept for the Glide request in setComment.
    this.context = context;
    init(context);
  }

  private void init(final Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_post_comment, this);
    ButterKnife.bind(this);
  }

  public void setComment(final Comment comment, final String userId) {
    this.comment = comment;

    String posterNameStr = comment.getUser().getFullName();
    posterName.setText(posterNameStr);
    // The full name serves as both arguments, so authors with the same name get the same seed.
    avatarImageView.setNameAndColorSeed(posterNameStr, posterNameStr);
    postTime.setText(Utils.convertTimestampToAgo(Integer.valueOf(comment.getUpdatedAt())));
    postComment.setText(comment.getBody());

    // Compared with equals, so a null userId hides both buttons; only a match, such as the
    // viewer's own comment, shows them.
    if (comment.getUserId().equals(userId)) {
      commentEdit.setVisibility(VISIBLE);
      commentDelete.setVisibility(VISIBLE);
    } else {
      commentEdit.setVisibility(GONE);
      commentDelete.setVisibility(GONE);
    }

    // Loads the author's avatar URL into the second image view, cropped to a circle; the
    // name-based avatar above is a separate view.
    Glide.with(context)
        .load(comment.getUser().getAvatarUrl())
        .apply(new RequestOptions()
            .transform(new CircleCrop()))
        .into(posterAvatarView);
  }

  public void setActionListener(final ActionListener actionListener) {
    this.actionListener = actionListener;
  }

  /**
   * Needs setComment to have run first, since the stored comment is what the listener receives.
   */
  @OnClick(R.id.comment_edit) public void onEditClicked() {
    if (actionListener != null) {
      actionListener.onEditComment(comment);
    }
  }

  @OnClick(R.id.comment_delete) public void onDeleteClicked() {
    if (actionListener != null) {
      // Delete passes only the id, while edit passes the whole comment.
      actionListener.onDeleteComment(comment.getId());
    }
  }
}
