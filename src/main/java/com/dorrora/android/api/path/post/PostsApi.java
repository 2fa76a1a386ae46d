/*
 * Retrofit declarations for post create, update, list, fetch, delete and like calls, all under
 * /api/v2/posts.
 */
package com.dorrora.android.api.path.post;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Backgroundable
public interface PostsApi {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root of the base URL,
     * dropping any path segment the base URL carries.
     */
    @POST("/api/v2/posts")
    Single<Object> createPost(@Body CreatePostContainer object);

    @PUT("/api/v2/posts/{id}")
    Single<Object> updatePost(@Path("id") String id, @Body Object object);

    /**
     * filter is sent as the scopes query key and modeType as the filter key.
     */
    @GET("/api/v2/posts")
    Single<Posts> getPosts(@Query("page") int page, @Query("scopes") String filter, @Query("filter") String modeType);

    @GET("/api/v2/posts/{id}")
    Single<Object> getPost(@Path("id") String id, @Query("filter") String filter,
                    @Query("query") String query, @Query("sort") String sort,
                    @Query("tag") String tag, @Query("page") int page);

    @DELETE("/api/v2/posts/{id}")
    Single<Response<Void>> deletePost(@Path("id") String id);

    @GET("/api/v2/posts/{id}/likes")
    Single<Likes> getLikes(@Path("id") String id);

    /**
     * Same path as getLikes, distinguished only by the POST method.
     */
    @POST("/api/v2/posts/{id}/likes")
    Single<Response<Void>> toggleLike(@Path("id") String id);

}
