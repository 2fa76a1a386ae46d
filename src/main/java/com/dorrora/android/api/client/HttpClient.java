package com.dorrora.android.api.client;

import com.dorrora.android.controllers.AuthorisationInterceptor;
import com.dorrora.android.controllers.HostSelectionInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds one OkHttpClient built from the given interceptors. The host is chosen first, so the
 * authorisation header and the logs see the final URL; Stetho watches the network layer.
 */
public class HttpClient {

    private static final long LONG_TIMEOUT_SECONDS = 60;

    private final OkHttpClient client;

    /**
     * @param authorisationInterceptor null for clients whose requests carry no access token
     * @param longTimeouts             true raises the read and write timeouts to a minute; false
     *                                 keeps OkHttp's defaults
     */
    public HttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                      StethoInterceptor stethoInterceptor,
                      AuthorisationInterceptor authorisationInterceptor,
                      boolean longTimeouts,
                      HostSelectionInterceptor hostSelectionInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(hostSelectionInterceptor);
        if (authorisationInterceptor != null) {
            builder.addInterceptor(authorisationInterceptor);
        }
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addNetworkInterceptor(stethoInterceptor);
        if (longTimeouts) {
            builder.readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
        client = builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
