package com.dorrora.android.controllers;

import android.net.Uri;

import com.dorrora.android.api.path.oauth.OauthApi;
import com.dorrora.android.api.path.oauth.OauthToken;
import com.dorrora.android.data.persistence.prefs.Preferences;

import io.reactivex.Single;

import java.io.IOException;

import retrofit2.Response;

/**
 * OAuth 2 authorization-code flow: the login page URL, the code from the redirect, and the token
 * requests against the current endpoint.
 */
public class AuthorisationController {

    private static final String CLIENT_ID = "dorrora-android";
    private static final String CLIENT_SECRET = "dorrora-android-secret";
    private static final String REDIRECT_URI = "dorrora://oauth";
    private static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    private final OauthApi oauthApi;
    private final Preferences preferences;

    public AuthorisationController(OauthApi oauthApi, Preferences preferences) {
        this.oauthApi = oauthApi;
        this.preferences = preferences;
    }

    /**
     * The server's login page; after sign-in it redirects to dorrora://oauth?code=...
     */
    public String getLoginUrl() {
        return preferences.getEndpoint() + "oauth/authorize"
                + "?client_id=" + CLIENT_ID
                + "&redirect_uri=" + REDIRECT_URI
                + "&response_type=code";
    }

    /**
     * @return the code query parameter of the redirect URL, or null when it has none
     */
    public String extractLoginCode(String url) {
        return Uri.parse(url).getQueryParameter("code");
    }

    public Single<OauthToken> requestAccessToken(String code) {
        return oauthApi.requestAccessToken(CLIENT_ID, CLIENT_SECRET, code, GRANT_TYPE_AUTHORIZATION_CODE, REDIRECT_URI);
    }

    /**
     * Trades a refresh token for a new token pair on the calling thread.
     *
     * @return the new token, or null when the server refuses the refresh token
     */
    public OauthToken refreshToken(String refreshToken) throws IOException {
        Response<OauthToken> response = oauthApi
                .refreshToken(CLIENT_ID, CLIENT_SECRET, refreshToken, GRANT_TYPE_REFRESH_TOKEN)
                .execute();
        return response.isSuccessful() ? response.body() : null;
    }
}
