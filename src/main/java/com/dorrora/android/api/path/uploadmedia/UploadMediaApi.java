/*
 * Retrofit declaration of one PUT upload: the raw body goes to a caller-supplied URL along with
 * caller-built signing and ACL headers.
 */
package com.dorrora.android.api.path.uploadmedia;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UploadMediaApi {

    @PUT
    Single<Response<Void>> uploadMedia(@Url String url,
                                       @Header("Authorization") String authorization,
                                       @Header("Content-Type") String contentType,
                                       @Header("Date") String date,
                                       @Header("Host") String host,
                                       @Header("x-amz-acl") String acl,
                                       @Body RequestBody file);

}
