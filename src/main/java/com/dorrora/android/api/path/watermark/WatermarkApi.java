package com.dorrora.android.api.path.watermark;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface WatermarkApi {

    /**
     * Fetches a watermark image from its absolute URL; the body is streamed, not buffered.
     */
    @GET
    @Streaming
    Single<ResponseBody> downloadWatermark(@Url String url);
}
