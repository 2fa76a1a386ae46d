/*
 * Retrofit declaration of the parameterless features request, relative to the base URL.
 */
package com.dorrora.android.api.path.features;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.http.GET;

@Backgroundable
public interface FeaturesApi {

    @GET("api/v3/features")
    Single<Features> getFeatures();
}
