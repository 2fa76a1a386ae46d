package com.dorrora.android.api.path.video;

import com.dorrora.android.annotation.Backgroundable;
import com.dorrora.android.api.path.scripts.SubmitApprovalRequest;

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
 * BackgroundableVideosApi implements this interface, so every method added here must also be
 * forwarded there.
 */
@Backgroundable
public interface VideosApi {

    String SCOPE_ALL = "all";
    String SCOPE_MY = "my";
    /**
     * A format template, not a literal scope. String.format(SCOPE_BY_TEAM, 42) gives "team:42".
     * Passing the constant unformatted sends "team:%d".
     */
    String SCOPE_BY_TEAM = "team:%d";
    String SCOPE_SHARED_WITH_ME = "shared_with_me";
    String SCOPE_SHARED_BY_ME = "shared_by_me";
    String FILTER_STARRED = "favorites";
    /**
     * A leading minus means descending order on the same field.
     */
    String SORT_DESC_VIEWS = "-views";
    String SORT_ASC_VIEWS = "views";
    String SORT_DESC_DATE = "-created_at";
    String SORT_ASC_DATE = "created_at";
    String SORT_DESC_TITLE = "-title";
    String SORT_ASC_TITLE = "title";

    /**
     * Returns the library videos, sorted by creation date.
     *
     * @param page   The page to load.
     * @param scopes The scopes to restrict the result to.
     * @return A single including the list of videos.
     */
    @GET("api/v3/videos?sort=created_at&library=true")
    @Deprecated
    Single<Videos> getVideos(@Query("page") int page, @Query("scopes") String scopes);

    /**
     * Retrofit leaves out a Query whose value is null, so null skips filter, query, scopes or
     * sort. The page is a primitive int and is always sent.
     */
    @GET("api/v3/videos")
    Single<Videos> getVideos(@Query("filter") String filter,
                             @Query("page") int page,
                             @Query("query") String query,
                             @Query("scopes") String scopes,
                             @Query("sort") String sort);

    @GET("api/v3/videos/{id}")
    Single<VideoContainer> getVideo(@Path("id") String videoId);

    /**
     * Searches the videos with the given query parameters.
     *
     * @param query  The string to search for.
     * @param filter The filter to apply, e.g. {@link #FILTER_STARRED}.
     * @return A single including the matching videos.
     */
    @GET("api/v2/videos")
    Single<Videos> getVideoSearchResults(@Query("query") String query, @Query("filter") String filter);

    /**
     * Returns the favorite videos.
     *
     * @param page The page to load.
     * @return A single including the favorite videos.
     */
    @GET("api/v2/videos/favorites")
    Single<Videos> getFavorites(@Query("page") int page);

    /**
     * Uploads a recorded video.
     *
     * @param video The video to upload.
     * @return Uploaded video
     */
    @POST("api/v2/videos/upload")
    Single<Video> uploadVideo(@Body Video video);

    /**
     * Deletes an existing video.
     *
     * @param videoId The ID of the video.
     * @return The deleted video.
     */
    @DELETE("api/v2/videos/{id}")
    @Deprecated
    Single<Video> deleteVideo(@Path("id") String videoId);

    /**
     * Deletes through the generic items endpoint rather than the videos one. A non-2xx status
     * comes back inside the Response instead of as an error.
     */
    @DELETE("api/v3/items/{id}")
    Single<Response<Void>> deleteContent(@Path("id") String videoId);

    /**
     * Updates a video.
     *
     * @param video The video's changed fields.
     * @return Updated video
     */
    @PATCH("api/v2/videos/{id}")
    Single<Video> updateVideo(@Path("id") String videoId, @Body Video video);

    /**
     * Sends the request to the content approval endpoint. The body fully defines what is
     * submitted.
     */
    @POST("api/v3/content_approvals")
    Single<Response<Void>> submitVideo(@Body SubmitApprovalRequest submitRequest);
}
