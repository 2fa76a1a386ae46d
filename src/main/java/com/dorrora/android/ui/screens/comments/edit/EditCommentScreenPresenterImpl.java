/*
 * Holds the comment body being edited and sends it to the comments API. The constructor seeds body
 * from the stored comment, and textChanged replaces it on each edit. sendUpdate rejects blank
 * text, checks connectivity, shows progress and posts a trimmed copy. The view field and
 * BasePresenter both hold the same object, cast to GatedView, so every callback goes through its
 * gates.
 */
package com.dorrora.android.ui.screens.comments.edit;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.api.path.comment.CommentUpdate;
import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import retrofit2.Response;

import timber.log.Timber;

public class EditCommentScreenPresenterImpl extends
    BasePresenter<EditCommentScreenPresenter.View> implements EditCommentScreenPresenter {

  private final EditCommentScreenPresenter.View view;
  private final NetworkMonitor networkMonitor;
  private final Comment comment;
  private final CommentsApi commentsApi;

  private String body;

  public EditCommentScreenPresenterImpl(
      @NonNull EditCommentScreenPresenter.View view,
      @NonNull NetworkMonitor networkMonitor,
      @NonNull Comment comment,
      @NonNull CommentsApi commentsApi) {
    super((GatedView) view);
    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.comment = Validate.notNull(comment);
    this.commentsApi = Validate.notNull(commentsApi);
    // Seeding body from the stored comment lets sendUpdate work even if no text event has arrived
    // yet.
    this.body = comment.getBody();
  }

  @Override
  public void initialise() {
    view.updateText(comment.getBody());
  }

  @Override
  public void sendUpdate() {
    // Whitespace-only text such as "   " trims to empty and gets a message instead of a request.
    if (StringUtils.isEmpty(body.trim())) {
      view.showMessage("Please enter a comment");
      return;
    }
    if (!networkMonitor.isDeviceOnline()) {
      view.showNetworkError();
      return;
    }
    view.showUpdating(true);
    CommentUpdate commentUpdate = new CommentUpdate();
    // A fresh Comment carries only the id, user, user id and trimmed body, so the stored comment
    // is left unchanged.
    Comment comment = new Comment();
    comment.setId(this.comment.getId());
    comment.setUser(this.comment.getUser());
    comment.setUserId(this.comment.getUser().getId());
    comment.setBody(body.trim());
    commentUpdate.setComment(comment);
    // Both outcomes hide the progress dialog first. Only success finishes the screen; failure logs
    // the throwable and keeps the text for another try.
    registerDisposable(
        commentsApi.updateComment(comment.getId(), commentUpdate)
            .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
              @Override
              public void onSuccess(Response<Void> voidResponse) {
                view.showUpdating(false);
                view.doneUpdating();
              }

              @Override
              public void onError(Throwable throwable) {
                Timber.e(throwable, "Could not update comment");
                view.showUpdating(false);
                view.showError("Could not update comment");
              }
            })
    );
  }

  @Override
  public void textChanged(String text) {
    this.body = text;
  }
}
