/*
 * Keeps a single notification that shows an upload's progress. On Android O and later, the
 * constructor registers the low-importance channel it posts to. Callers push state through
 * updateUploadState, setTotalBytes and setUploadedBytes. Each change rebuilds the text, progress
 * bar and ongoing flag from the current stage and byte counts, then reposts under one fixed ID,
 * replacing the previous notification. updateUploadState must run before either byte setter
 * changes a value, because updating reads the upload's stage.
 */
package com.dorrora.android.services.upload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorrora.android.R;
import com.dorrora.android.persistence.upload.Upload;

import java.util.Locale;

public class UploadNotification {

    public static final String NOTIFICATION_CHANNEL = "43243";
    public static final int NOTIFICATION_ID = 43243;

    private final Context context;
    private final NotificationManager notificationManager;

    private Upload upload;
    private int totalBytes;
    private int uploadedBytes;

    private NotificationCompat.Builder notificationBuilder;

    public UploadNotification(Context context) {
        this.context = context;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Matches NOTIFICATION_CHANNEL, which the builder targets, so the notifications post
            // to this channel.
            String channelId = "43243";
            CharSequence channelName = "Sync notifications";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId, channelName, importance);
            // Overrides the name given to the constructor. The channel is shown as "Dorrora", and
            // the original name becomes the description.
            notificationChannel.setName("Dorrora");
            notificationChannel.setDescription(channelName.toString());
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public Notification getNotification() {
        return getNotificationBuilder().build();
    }

    /**
     * Created once and reused. The title, color, icon and channel are set only on creation, while
     * each update overwrites the text, progress and ongoing state.
     */
    private NotificationCompat.Builder getNotificationBuilder() {
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL);
            notificationBuilder.setContentTitle("Saving and Uploading Video");
            notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL);
        }

        return notificationBuilder;
    }

    public void updateUploadState(Upload upload) {
        this.upload = upload;
        updateNotification();
    }

    public void setTotalBytes(int totalBytes) {
        // Skips reposting when the value is unchanged, so repeated progress counts do not trigger
        // redundant notification updates.
        if (totalBytes == this.totalBytes)
            return;

        this.totalBytes = totalBytes;
        updateNotification();
    }

    public void setUploadedBytes(int uploadedBytes) {
        if (uploadedBytes == this.uploadedBytes)
            return;

        this.uploadedBytes = uploadedBytes;
        updateNotification();
    }

    private void updateNotification() {

        NotificationCompat.Builder builder = getNotificationBuilder();

        setContentText(builder);
        setContentProgress(builder);
        setOngoing(builder);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private void setContentText(NotificationCompat.Builder builder) {
        builder.setContentText(getFormattedStage());
    }

    private String getFormattedStage() {
        Stage stage = getStage();
        // Only the two uploading stages have %s placeholders, filled with the uploaded and total
        // sizes, for example "Uploading video 1.5 MB of 20.0 MB".
        switch (stage) {
            case VIDEO:
            case THUMBNAIL:
                String progress = String.format(
                        Locale.US,
                        stage.getContentText(),
                        humanReadableByteCount(uploadedBytes),
                        humanReadableByteCount(totalBytes));

                return progress;
            default:
                return stage.getContentText();
        }
    }

    /**
     * Maps the detailed upload stages onto six display stages; any stage not listed falls back to
     * PREPARING.
     */
    private Stage getStage() {
        switch (upload.getStage()) {
            case PROCESSING_THUMBNAIL:
            case PROCESSING_VIDEO:
                return Stage.PREPARING;
            case UPLOADING_VIDEO:
                return Stage.VIDEO;
            case UPLOADING_THUMBNAIL:
                return Stage.THUMBNAIL;
            case REGISTERING_WITH_DORRORA:
                return Stage.COMPLETING;
            case UPLOAD_VIDEO_FAILED:
            case UPLOAD_THUMBNAIL_FAILED:
            case PROCESSED_VIDEO_FAILED:
            case PROCESSED_THUMBNAIL_FAILED:
            case REGISTER_WITH_DORRORA_FAILED:
                return Stage.ERROR;
            case SUCCESS:
                return Stage.COMPLETE;
            default:
                return Stage.PREPARING;
        }
    }

    /**
     * Uses decimal units: exp is the whole power of 1000 at or below bytes, and it picks the
     * prefix letter. For example, 1500000 gives exp 2, prefix M and 1500000 / 1000^2 = 1.5, so
     * "1.5 MB". Values under 1000 print as plain bytes.
     */
    private static String humanReadableByteCount(long bytes) {
        if (bytes < 1000)
            return bytes + " B";

        int exp = (int) (Math.log(bytes) / Math.log(1000));
        String pre = ("kMGTPE").charAt(exp - 1) + "";
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1000, exp), pre);
    }

    private void setContentProgress(NotificationCompat.Builder builder) {
        switch (upload.getStage()) {
            case UPLOADING_VIDEO:
            case UPLOADING_THUMBNAIL:
                // Shows a determinate bar with totalBytes as its maximum, an indeterminate bar
                // while processing or registering, and no bar for any other stage.
                builder.setProgress(totalBytes, uploadedBytes, false);
                break;
            case PROCESSING_VIDEO:
            case PROCESSING_THUMBNAIL:
            case REGISTERING_WITH_DORRORA:
                builder.setProgress(0, 0, true);
                break;
            default:
                builder.setProgress(0, 0, false);
                break;
        }
    }

    private void setOngoing(NotificationCompat.Builder builder) {
        // Active stages make the notification ongoing so the user cannot dismiss it. Failed,
        // succeeded and unlisted stages let it be swiped away.
        switch (upload.getStage()) {
            case UPLOADING_VIDEO:
            case UPLOADING_THUMBNAIL:
            case PROCESSING_VIDEO:
            case PROCESSING_THUMBNAIL:
            case REGISTERING_WITH_DORRORA:
                builder.setOngoing(true);
                break;
            default:
                builder.setOngoing(false);
                break;
        }
    }

    /**
     * Display stages, each with its notification text. The VIDEO and THUMBNAIL texts are format
     * strings that take two sizes.
     */
    enum Stage {
        PREPARING("Preparing message"),
        VIDEO("Uploading video %s of %s"),
        THUMBNAIL("Uploading thumbnail %s of %s"),
        COMPLETING("Completing"),
        ERROR("Upload error - retry scheduled"),
        COMPLETE("Upload complete");

        private String contentText;

        Stage(String contentText) {
            this.contentText = contentText;
        }

        public String getContentText() {
            return contentText;
        }
    }
}
