package com.dorrora.android.api.path.comment;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Comments of a post. Every method added here must also be implemented in
 * BackgroundableCommentsApi.
 */
@Backgroundable
public interface CommentsApi {

    @GET("api/v2/posts/{post_id}/comments")
    Single<Comments> getComments(@Path("post_id") String postId, @Query("page") int page);

    /**
     * The created comment comes back under "comment".
     */
    @POST("api/v2/posts/{post_id}/comments")
    Single<CommentUpdate> postComment(@Path("post_id") String postId, @Body CommentUpdate comment);

    @PATCH("api/v2/comments/{id}")
    Single<Response<Void>> updateComment(@Path("id") String commentId, @Body CommentUpdate comment);

    @DELETE("api/v2/comments/{id}")
    Single<Response<Void>> deleteComment(@Path("id") String commentId);

}
