package com.dorrora.android.controllers;

import com.dorrora.android.api.endpoint.Endpoint;
import com.dorrora.android.data.persistence.prefs.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The REST clients keep the base URL they were built with, while the ENDPOINT preference can
 * change afterwards (debug drawer). This sends each request aimed at an API server - the endpoint
 * stored when the interceptor was created or any known Endpoint - to the scheme, host and port of
 * the endpoint stored now. Requests to other hosts (absolute media and upload URLs) pass unchanged.
 */
public class HostSelectionInterceptor implements Interceptor {

    private final Preferences preferences;
    private final List<HttpUrl> apiServers = new ArrayList<>();

    public HostSelectionInterceptor(Preferences preferences) {
        this.preferences = preferences;
        addApiServer(preferences.getEndpoint());
        for (Endpoint endpoint : Endpoint.values()) {
            addApiServer(endpoint.getEndpoint());
        }
    }

    private void addApiServer(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            apiServers.add(httpUrl);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl current = HttpUrl.parse(preferences.getEndpoint());
        if (current == null || !isApiServer(request.url())) {
            return chain.proceed(request);
        }

        HttpUrl url = request.url().newBuilder()
                .scheme(current.scheme())
                .host(current.host())
                .port(current.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    private boolean isApiServer(HttpUrl url) {
        for (HttpUrl server : apiServers) {
            if (server.scheme().equals(url.scheme())
                    && server.host().equals(url.host())
                    && server.port() == url.port()) {
                return true;
            }
        }
        return false;
    }
}
