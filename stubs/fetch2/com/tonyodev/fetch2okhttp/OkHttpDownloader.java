// Stand-in for the unserved fetch2 download library: runs the HTTP requests of downloads over
// the given OkHttp client, so they share its interceptors.
package com.tonyodev.fetch2okhttp;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpDownloader {

    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    /** A blocking GET of url. The caller closes the response. */
    public Response execute(String url) throws IOException {
        return client.newCall(new okhttp3.Request.Builder().url(url).build()).execute();
    }
}
