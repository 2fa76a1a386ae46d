package com.dorrora.android.ui.screens.comments.list;

import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

/**
 * Contract between the comments screen of one post and its presenter. The list pages in from the
 * server; the message box below it posts new comments.
 */
public interface CommentsScreenPresenter extends Presenter<CommentsScreenPresenter.View> {

    /**
     * Shows the comments already loaded, or loads the first page when there are none.
     */
    void initialise();

    /**
     * Drops the loaded comments and loads again from the first page.
     */
    void refresh();

    /**
     * Loads the next page; reports noMoreData once every page is in.
     */
    void loadMore();

    void onMessageTextChanged(String text);

    void postComment();

    void onEditComment(Comment comment);

    void onDeleteComment(String commentId);

    /**
     * The edit screen reported a saved change.
     */
    void commentEdited();

    interface View extends PresenterView {

        void showLoading(boolean loading);

        void showData(List<Comment> data);

        void noMoreData();

        void clearAllData();

        void showNoDataFound();

        void clearMessageText();

        void showError(String error);

        void showMessage(String message);

        void showNetworkError();

        /**
         * Whether the message box holds something that can be posted.
         */
        void showPostValid(boolean valid);

        void showPosting(boolean loading);

        /**
         * A comment was posted (isUpdated false) or changed (isUpdated true); message is shown to
         * the user.
         */
        void donePosting(String message, Comment comment, boolean isUpdated);

        /**
         * Removes the deleted comment's row.
         */
        void deleteComment(String deleteCommentId);

        void showDeleting(boolean isDeleting);

        /**
         * Opens the edit screen for the comment.
         */
        void editComment(Comment comment);
    }
}
