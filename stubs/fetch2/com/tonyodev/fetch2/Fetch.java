// Stand-in for the unserved fetch2 download library: a download queue. Impl downloads each
// enqueued request over the configured OkHttp client on one background thread, one request at a
// time, and writes the body to the request's file. Listener events and enqueue callbacks are sent
// on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.ResponseBody;

public interface Fetch {

    void addListener(FetchListener listener);

    /**
     * Queues the request. func gets the request once it is queued; func2 gets
     * REQUEST_ALREADY_EXIST when the same URL and file are still queued or running.
     */
    void enqueue(Request request, Func<Request> func, Func<Error> func2);

    class Impl implements Fetch {

        private static final String TAG = "Fetch";

        private final FetchConfiguration configuration;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * A single-thread executor runs one download at a time, in enqueue order. Fetch2 instead
         * lets FetchConfiguration set how many downloads run at once.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
        private final Set<Integer> activeIds = Collections.newSetFromMap(new ConcurrentHashMap<>());

        private Impl(FetchConfiguration configuration) {
            this.configuration = configuration;
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Impl(configuration);
        }

        @Override
        public void addListener(FetchListener listener) {
            listeners.add(listener);
        }

        @Override
        public void enqueue(Request request, Func<Request> func, Func<Error> func2) {
            if (!activeIds.add(request.getId())) {
                mainHandler.post(() -> func2.call(Error.REQUEST_ALREADY_EXIST));
                return;
            }
            Download queued = new Download(request.getId(), request.getUrl(), request.getFile(), 0);
            mainHandler.post(() -> {
                func.call(request);
                for (FetchListener listener : listeners) {
                    listener.onAdded(queued);
                }
                for (FetchListener listener : listeners) {
                    listener.onQueued(queued, false);
                }
            });
            executor.execute(() -> {
                try {
                    download(request);
                } finally {
                    activeIds.remove(request.getId());
                }
            });
        }

        /** Runs on the background thread. */
        private void download(Request request) {
            File file = new File(request.getFile());
            int progress = 0;
            Download started = new Download(request.getId(), request.getUrl(), request.getFile(), 0);
            post(listener -> listener.onStarted(started, Collections.<DownloadBlock>emptyList(), 1));
            try (Response response = configuration.httpDownloader.execute(request.getUrl())) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(request, progress, Error.REQUEST_NOT_SUCCESSFUL,
                            new IOException("HTTP " + response.code() + " for " + request.getUrl()));
                    return;
                }
                long total = body.contentLength();
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long startTime = System.currentTimeMillis();
                long downloaded = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downloaded += read;
                        if (total > 0) {
                            int newProgress = (int) (downloaded * 100 / total);
                            // One event per percent, so the notifications are not flooded.
                            if (newProgress != progress && newProgress < 100) {
                                progress = newProgress;
                                long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                                long bytesPerSecond = downloaded * 1000 / elapsed;
                                long eta = bytesPerSecond > 0 ? (total - downloaded) * 1000 / bytesPerSecond : -1;
                                Download snapshot = new Download(request.getId(), request.getUrl(),
                                        request.getFile(), progress);
                                post(listener -> listener.onProgress(snapshot, eta, bytesPerSecond));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                file.delete();
                fail(request, progress, Error.UNKNOWN_IO_ERROR, e);
                return;
            }
            Download done = new Download(request.getId(), request.getUrl(), request.getFile(), 100);
            post(listener -> listener.onCompleted(done));
        }

        private void fail(Request request, int progress, Error error, Throwable throwable) {
            if (configuration.loggingEnabled) {
                Log.w(TAG, "Download failed: " + request.getUrl(), throwable);
            }
            Download failed = new Download(request.getId(), request.getUrl(), request.getFile(), progress);
            post(listener -> listener.onError(failed, error, throwable));
        }

        private void post(Event event) {
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    event.send(listener);
                }
            });
        }

        private interface Event {
            void send(FetchListener listener);
        }
    }
}
