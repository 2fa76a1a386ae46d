package com.dorrora.android.controllers;

import android.content.Context;

import com.dorrora.android.api.path.oauth.OauthToken;
import com.dorrora.android.di.ComponentManager;

import dagger.Lazy;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer &lt;access token&gt;" to every request of the REST client. On a 401
 * it trades the refresh token for a new pair, stores it in the session and retries the request
 * once; if the refresh fails, the 401 is handed back to the caller.
 */
public class AuthorisationInterceptor implements Interceptor {

    private static final String AUTHORIZATION_HEADER = "Authorization";

    private final SessionController sessionController;

    /**
     * Lazy, so building this interceptor does not build the OAuth client behind the controller.
     */
    @Inject Lazy<AuthorisationController> authorisationControllerLazy;

    public AuthorisationInterceptor(Context context, SessionController sessionController) {
        this.sessionController = sessionController;
        ComponentManager.get().getAppComponent().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = sessionController.getAccessToken();
        Response response = chain.proceed(authorise(chain.request(), accessToken));
        if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED || accessToken == null) {
            return response;
        }

        String newAccessToken = refreshAccessToken(accessToken);
        if (newAccessToken == null) {
            return response;
        }
        response.close();
        return chain.proceed(authorise(chain.request(), newAccessToken));
    }

    private Request authorise(Request request, String accessToken) {
        if (accessToken == null) {
            return request;
        }
        return request.newBuilder()
                .header(AUTHORIZATION_HEADER, "Bearer " + accessToken)
                .build();
    }

    /**
     * Requests failing together refresh only once: a caller that finds the token already
     * replaced since its request went out just uses the new one.
     *
     * @return the access token to retry with, or null when no refresh was possible
     */
    private synchronized String refreshAccessToken(String rejectedAccessToken) throws IOException {
        String currentAccessToken = sessionController.getAccessToken();
        if (currentAccessToken != null && !currentAccessToken.equals(rejectedAccessToken)) {
            return currentAccessToken;
        }

        String refreshToken = sessionController.getRefreshToken();
        if (refreshToken == null) {
            return null;
        }
        OauthToken oauthToken = authorisationControllerLazy.get().refreshToken(refreshToken);
        if (oauthToken == null) {
            return null;
        }
        sessionController.updateOAuthToken(oauthToken);
        return oauthToken.getAccessToken();
    }
}
