// Stand-in for the unserved fetch2 download library: the settings a Fetch instance is built with.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;

public class FetchConfiguration {

    final Context context;
    final boolean loggingEnabled;
    final OkHttpDownloader httpDownloader;

    private FetchConfiguration(Builder builder) {
        context = builder.context;
        loggingEnabled = builder.loggingEnabled;
        httpDownloader = builder.httpDownloader;
    }

    public static class Builder {

        private final Context context;
        private boolean loggingEnabled;
        private OkHttpDownloader httpDownloader;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** When on, each failed download is written to the Android log. */
        public Builder enableLogging(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        /**
         * The stand-in does not watch the network: a download that fails is reported at once and
         * not retried, whatever this says.
         */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        /** The stand-in always starts a download as soon as it is enqueued. */
        public Builder enableAutoStart(boolean enabled) {
            return this;
        }

        public Builder setHttpDownloader(OkHttpDownloader httpDownloader) {
            this.httpDownloader = httpDownloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
