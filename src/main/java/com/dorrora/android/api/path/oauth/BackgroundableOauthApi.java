/*
 * Delegates OauthApi calls to the wrapped api; the access-token request gets the same worker and
 * notifications scheduler pair as the other wrappers.
 */
package com.dorrora.android.api.path.oauth;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

import retrofit2.Call;

public class BackgroundableOauthApi extends BaseBackgroundable<OauthApi> implements OauthApi {
    @Override
    public Single<OauthToken> requestAccessToken(String clientId, String clientSecret, String code, String grantType, String redirectUri) {
        return api.requestAccessToken(clientId, clientSecret, code, grantType, redirectUri).subscribeOn(worker).observeOn(notifications);
    }

    /**
     * Returned unchanged, so no schedulers apply: a Retrofit Call runs synchronously on whichever
     * thread calls execute.
     */
    @Override
    public Call<OauthToken> refreshToken(String clientId, String clientSecret, String refreshToken, String grantType) {
        return api.refreshToken(clientId, clientSecret, refreshToken, grantType);
    }
}
