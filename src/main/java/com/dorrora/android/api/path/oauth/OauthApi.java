/*
 * Retrofit declarations for two POSTs to oauth/token: exchanging a code for a token as a Single,
 * and refreshing a token as a plain Call the caller must execute itself.
 */
package com.dorrora.android.api.path.oauth;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Backgroundable
public interface OauthApi {

    /**
     * Every argument travels as a URL query parameter rather than a form body; Retrofit omits any
     * passed as null.
     */
    @POST("oauth/token")
    Single<OauthToken> requestAccessToken(@Query("client_id") String clientId,
                                          @Query("client_secret") String clientSecret,
                                          @Query("code") String code,
                                          @Query("grant_type") String grantType,
                                          @Query("redirect_uri") String redirectUri);

    @POST("oauth/token")
    Call<OauthToken> refreshToken(@Query("client_id") String clientId,
                                  @Query("client_secret") String clientSecret,
                                  @Query("refresh_token") String refreshToken,
                                  @Query("grant_type") String grantType);

}
