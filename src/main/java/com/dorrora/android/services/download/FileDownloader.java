/*
 * Starts video downloads through a Fetch instance and turns Fetch's per-download callbacks into
 * notification updates. The constructor registers one FetchListener on the given Fetch, so the
 * listener also hears about downloads that other code enqueues on that instance. download() picks
 * an unused file name in the public Movies directory and enqueues a request. Fetch then drives
 * onQueued, onProgress and one of onCompleted, onError or onCancelled, each forwarded to the
 * notification helper. A completed file is also announced to the media scanner so media apps can
 * find it.
 */
package com.dorrora.android.services.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dorrora.android.api.path.video.Video;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class FileDownloader {

    private final Context context;
    private final Fetch fetch;
    private final File moviesDirectory;
    private final FileDownloaderNotifications fileDownloaderNotifications;

    /**
     * One listener serves every download on this Fetch. Callbacks with empty bodies or only a log
     * line leave the notification unchanged, so pause, resume, removal and deletion show no
     * update.
     */
    private FetchListener fetchListener = new FetchListener() {
        @DebugLog
        @Override
        public void onQueued(@NotNull Download download, boolean waitingOnNetwork) {
            Timber.d("onQueued");
            fileDownloaderNotifications.queued(download);
        }

        @DebugLog
        @Override
        public void onWaitingNetwork(@NotNull Download download) {

        }

        @DebugLog
        @Override
        public void onAdded(@NotNull Download download) {

        }

        @DebugLog
        @Override
        public void onCompleted(@NotNull Download download) {
            Timber.d("onCompleted");
            fileDownloaderNotifications.completed(download);
            // Asks the media scanner to index the finished file. The path comes from Fetch's
            // record of the download, which is the absolute path chosen in download().
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(download.getFile())));
            context.sendBroadcast(scanIntent);
        }

        @DebugLog
        @Override
        public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
            Timber.d("onError");
            fileDownloaderNotifications.error(download);
        }

        @DebugLog
        @Override
        public void onProgress(@NotNull Download download, long l, long l1) {
            Timber.d("onProgress");
            fileDownloaderNotifications.progressUpdate(download);
        }

        @DebugLog
        @Override
        public void onPaused(@NotNull Download download) {
            Timber.d("onPaused");
        }

        @DebugLog
        @Override
        public void onResumed(@NotNull Download download) {
            Timber.d("onResumed");
        }

        @DebugLog
        @Override
        public void onCancelled(@NotNull Download download) {
            Timber.d("onCancelled");
            fileDownloaderNotifications.cancelled(download);
        }

        @DebugLog
        @Override
        public void onRemoved(@NotNull Download download) {
            Timber.d("onRemoved");
        }

        @DebugLog
        @Override
        public void onDeleted(@NotNull Download download) {
            Timber.d("onDeleted");
        }

        @DebugLog
        @Override
        public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

        }

        @DebugLog
        @Override
        public void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> list, int i) {

        }
    };

    public FileDownloader(Context context, Fetch fetch, FileDownloaderNotifications fileDownloaderNotifications) {
        this.context = context;
        this.fetch = fetch;
        this.fileDownloaderNotifications = fileDownloaderNotifications;
        // Registration comes after context and the notification helper are assigned, so no
        // callback can run while those fields are still null.
        fetch.addListener(fetchListener);
        moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public void download(Video video) {
        // The name is chosen at enqueue time. For example, a title "Demo" with Demo.mp4 and
        // Demo_1.mp4 already present becomes Demo_2.mp4.
        File videoFile = getVideoFile(video, 0);
        Request request = new Request(video.getDesktopUrl(), videoFile.getAbsolutePath());
        request.setNetworkType(NetworkType.ALL);
        request.setPriority(Priority.NORMAL);
        // Both callbacks only log, so the user is not told here whether the enqueue succeeded or
        // failed; notifications start from the listener.
        fetch.enqueue(request, updatedRequest -> Timber.d("call download"), error -> Timber.d("call error"));
    }

    /**
     * Tries num = 0, 1, 2 and so on recursively until a name is free. getName keeps only the part
     * after the last path separator, so a title "a/b" yields b.mp4 rather than a subdirectory.
     */
    private File getVideoFile(Video video, int num) {
        String suffix = num == 0 ? "" : String.format("_%d", num);
        String fileName = new File(video.getTitle() + suffix + ".mp4").getName();
        File file = new File(moviesDirectory, fileName);
        if (file.exists())
            return getVideoFile(video, num + 1);
        else
            return file;
    }

}
