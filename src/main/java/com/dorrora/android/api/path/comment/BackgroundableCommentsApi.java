/*
 * Wraps the Retrofit CommentsApi so every call gets the same scheduling: the request subscribes on
 * worker and the result arrives on notifications. The api, worker and notifications fields must be
 * set before any method is called.
 */
package com.dorrora.android.api.path.comment;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Every method forwards to CommentsApi, running on worker and delivering on notifications.
 */
public class BackgroundableCommentsApi extends BaseBackgroundable<CommentsApi> implements CommentsApi {

    @Override
    public Single<Comments> getComments(String postId, int page) {
        // subscribeOn picks the thread where the HTTP call starts, and observeOn then moves the
        // success or the error onto notifications, so a subscriber sees the result on that
        // scheduler.
        return api.getComments(postId, page).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<CommentUpdate> postComment(String postId, CommentUpdate comment) {
        return api.postComment(postId, comment).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> updateComment(String commentId, CommentUpdate comment) {
        return api.updateComment(commentId, comment).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> deleteComment(String commentId) {
        return api.deleteComment(commentId).subscribeOn(worker).observeOn(notifications);
    }

}
