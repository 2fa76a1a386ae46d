/*
 * Retrofit endpoints: getS3Request fetches an S3Response for a given content type, and createVideo
 * posts a VideoCreate and returns the created Video.
 */
package com.dorrora.android.api.path.video;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoUploadApi {

    @POST("api/v3/videos")
    Single<Video> createVideo(@Body VideoCreate videoCreate);

    @GET("api/v2/videos/generate_s3_request")
    Single<S3Response> getS3Request(@Query("content_type") String contentType);
}
