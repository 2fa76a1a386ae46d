/*
 * Keeps one system notification per Fetch download, keyed by the download id, and rewrites it as
 * the download moves through queued, progress and a final state. A cached
 * NotificationCompat.Builder per id lets each update change only the title, progress or icon while
 * keeping the styling set on first use. The three final-state methods post a non-ongoing
 * notification and then drop the cached builder, so the id's next event starts from a fresh
 * ongoing builder. On Android O and later the constructor creates the low-importance channel that
 * every builder posts to.
 */
package com.dorrora.android.services.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorrora.android.R;
import com.tonyodev.fetch2.Download;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;

public class FileDownloaderNotifications {
    /**
     * The channel is created with this id and every builder is given the same id, so the two must
     * match.
     */
    private static final String NOTIFICATION_CHANNEL = "43244";
    private final NotificationManager notificationManager;
    private final Context context;

    /**
     * Maps a download id to its live builder. Entries are added in getNotificationBuilder and
     * removed by completed, error and cancelled.
     */
    private final HashMap<Integer, NotificationCompat.Builder> integerNotificationBuilderHashMap;

    public FileDownloaderNotifications(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL, "Sync notifications",
                            NotificationManager.IMPORTANCE_LOW);
            // This name replaces the one given to the constructor, so users see "Dorrora" as the
            // channel name.
            notificationChannel.setName("Dorrora");
            notificationChannel.setDescription("Download Notifications");
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Creating a channel whose id already exists only refreshes its name and description,
            // so constructing this class again keeps the user's channel settings.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        integerNotificationBuilderHashMap = new HashMap<>();
    }

    public void queued(Download download) {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(download);
        // Shows an indeterminate bar: while the last argument is true, the max and current values
        // are ignored.
        notificationBuilder.setProgress(100, 0, true);
        notificationBuilder.setContentTitle("Queued " + getFilename(download));
        // Posting under the download id replaces any earlier notification for the same download
        // instead of adding another.
        notificationManager.notify(download.getId(), notificationBuilder.build());
    }

    public void progressUpdate(Download download) {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(download);
        notificationBuilder.setContentTitle("Downloading " + getFilename(download));
        // Fetch reports progress as a percentage, so it is drawn against a max of 100.
        // setOnlyAlertOnce keeps these frequent reposts silent.
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationManager.notify(download.getId(), notificationBuilder.build());
    }

    public void completed(Download download) {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(download);
        notificationBuilder.setContentTitle("Downloaded " + getFilename(download));
        // The builder was created ongoing. Clearing that flag lets the user swipe the finished
        // notification away.
        notificationBuilder.setOngoing(false);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                android.R.drawable.stat_sys_download_done));
        // Fills the bar completely rather than removing it.
        notificationBuilder.setProgress(100, 100, false);
        notificationManager.notify(download.getId(), notificationBuilder.build());
        // Drops the builder only after posting. A later event for this id then builds a new
        // ongoing notification with the download icons.
        integerNotificationBuilderHashMap.remove(download.getId());
        try {
            // Updates the file's modification time. A failure is only printed, because the
            // notification has already been posted.
            FileUtils.touch(new File(download.getFile()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike completed(), this does not touch the progress bar, so the bar still shows its last
     * queued or progress state.
     */
    public void error(Download download) {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(download);
        notificationBuilder.setContentTitle("Error downloading " + getFilename(download));
        notificationBuilder.setOngoing(false);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                android.R.drawable.stat_sys_download_done));
        notificationManager.notify(download.getId(), notificationBuilder.build());
        integerNotificationBuilderHashMap.remove(download.getId());
    }

    /**
     * As in error(), the progress bar keeps whatever state it last had.
     */
    public void cancelled(Download download) {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(download);
        notificationBuilder.setContentTitle("Cancelled downloading " + getFilename(download));
        notificationBuilder.setOngoing(false);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                android.R.drawable.stat_sys_download_done));
        notificationManager.notify(download.getId(), notificationBuilder.build());
        integerNotificationBuilderHashMap.remove(download.getId());
    }

    /**
     * Returns the cached builder for this id. If none exists, it creates one with the shared
     * colour, the ongoing flag, silent reposts and the download icons, and caches it.
     */
    private NotificationCompat.Builder getNotificationBuilder(Download download) {
        NotificationCompat.Builder notificationBuilder = integerNotificationBuilderHashMap.get(download.getId());
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL);
            notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setOngoing(true);
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    android.R.drawable.stat_sys_download));
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL);
            integerNotificationBuilderHashMap.put(download.getId(), notificationBuilder);
        }
        return notificationBuilder;
    }

    private String getFilename(Download download) {
        // Keeps only the text after the last '/'. For example, "/storage/Movies/Demo.mp4" gives
        // "Demo.mp4". A path with no '/' gives -1 + 1 = 0, which is the whole string.
        return download.getFile().substring(download.getFile().lastIndexOf('/') + 1);
    }
}
