/*
 * Downloads a video from a URL passed in an Intent, using the system DownloadManager rather than
 * Fetch. Callers build the Intent with getVideoDownloadServiceIntent. IntentService runs
 * onHandleIntent on its worker thread, which reads the two extras, picks an unused name in the
 * public Downloads directory and enqueues the request. The system then shows the progress and
 * completion notification itself.
 */
package com.dorrora.android.services.download;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;

public class VideoDownloadService extends IntentService {
    public final static String DOWNLOAD_URL = "DOWNLOAD_URL";
    public final static String DOWNLOAD_TITLE = "DOWNLOAD_TITLE";
    /**
     * Holds the public Downloads directory, the same one setDestinationInExternalPublicDir writes
     * to, so the existence check in getVideoFile looks where the file will land.
     */
    private final File moviesDirectory;

    public VideoDownloadService() {
        super("VideoDownloadService");
        // Creates the Downloads directory if it is absent, so requests have a destination.
        if (!Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).exists()) {
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).mkdir();
        }
        moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Each value is stored under the extra key that onHandleIntent reads, so the two must stay in
     * step.
     */
    public static Intent getVideoDownloadServiceIntent(Context context, String downloadUrl, String title) {
        return new Intent(context, VideoDownloadService.class)
                .putExtra(DOWNLOAD_URL, downloadUrl)
                .putExtra(DOWNLOAD_TITLE, title);
    }

    /**
     * Numbers names as num = 0, 1, 2 and so on. For example, "Talk" with ".mp4" gives Talk.mp4, or
     * Talk_1.mp4 if that file exists. getName drops any directory part of the title.
     */
    private File getVideoFile(String title, String videoExtension, int num) {
        String suffix = num == 0 ? "" : String.format("_%d", num);
        String fileName = new File(title + suffix + videoExtension).getName();
        File file = new File(moviesDirectory, fileName);
        if (file.exists())
            return getVideoFile(title, videoExtension, num + 1);
        else
            return file;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Any exception in here is printed and the intent dropped. Examples are a null intent, or
        // a URL that DownloadManager rejects.
        try {
            String url = intent.getStringExtra(DOWNLOAD_URL);
            String title = intent.getStringExtra(DOWNLOAD_TITLE);
            // Without a URL there is nothing to fetch, so the intent is ignored.
            if (url == null)
                return;

            Uri uri = Uri.parse(url);
            // Takes everything from the first '.' of the last path segment, dot included:
            // "clip.final.mp4" gives ".final.mp4". The query string is not part of the path
            // segment. A missing segment, or one with no '.', gives an empty extension.
            String lastSegment = uri.getLastPathSegment();
            String videoExtension = lastSegment == null || lastSegment.indexOf(".") < 0
                    ? "" : lastSegment.substring(lastSegment.indexOf("."));
            File videoFile = getVideoFile(title, videoExtension, 0);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // Bitmask that allows both Wi-Fi and mobile data.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("video/mp4");
            request.setTitle(String.format("%s%s", title, videoExtension));
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Only the chosen file name is passed. DownloadManager joins it with the public
            // Downloads directory that getVideoFile checked.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoFile.getName());
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
