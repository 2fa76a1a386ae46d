/*
 * Shows a dialog with three switches for a Message: email notifications, email-to-view (the lead
 * form flag in the notification settings) and internal (the private flag). showDialog reads the
 * starting values from the message and sets the switches. It also builds newMessage as a
 * field-by-field copy with its own NotificationSettings, ActivityVideo and ActivitiesCount
 * objects. The toggle handlers keep the three boolean fields in step with the switches and stop
 * email-to-view and internal from both being on. Update writes the booleans into the copy and
 * hands the copy to the callback, so this class does not change the message passed in; Cancel just
 * closes the dialog.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.ActivitiesCount;
import com.dorrora.android.api.path.messages.ActivityVideo;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.user.NotificationSettings;

public class ChangeNotificationsDialog {

    @BindView(R.id.email_notification_switch) Switch emailNotificationSwitch;
    @BindView(R.id.email_to_view_switch) Switch emailToViewSwitch;
    @BindView(R.id.internal_message_switch) Switch internalMessageSwitch;

    private final Context context;
    private final Message message;
    private final ChangeNotificationsDialogCallback callback;
    /**
     * Built in showDialog and filled in by the Update handler; it is null before showDialog runs.
     */
    private Message newMessage;

    private boolean emailNotifications;
    private boolean emailToView;
    private boolean internalMessage;

    public ChangeNotificationsDialog(Context context,
                                     final Message message,
                                     ChangeNotificationsDialogCallback callback) {
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    public void showDialog() {
        MaterialDialog.Builder emailBuilder = new MaterialDialog.Builder(context)
                .title("Notifications")
                .autoDismiss(true)
                .customView(R.layout.dialog_change_notifications, true)
                .positiveText("Update")
                .onPositive((materialDialog, dialogAction) -> {
                    // These writes touch only the copy and its own NotificationSettings, so the
                    // original message keeps its values.
                    newMessage.setIsPrivate(internalMessage);
                    newMessage.getNotificationSettings().setLeadForm(emailToView);
                    newMessage.getNotificationSettings().setEmail(emailNotifications);
                    callback.onNotificationsChanged(newMessage);
                })
                .negativeText("Cancel");

        MaterialDialog emailDialog = emailBuilder.build();

        // The switch listeners are bound here, before the setChecked calls below, so any of those
        // calls that changes a switch's state also runs its toggle handler.
        ButterKnife.bind(this, emailDialog.getCustomView());

        emailNotifications = message.getNotificationSettings().isEmail();
        emailToView = message.getNotificationSettings().isLeadForm();
        internalMessage = message.getIsPrivate();

        emailNotificationSwitch.setChecked(emailNotifications);
        emailToViewSwitch.setChecked(emailToView);
        internalMessageSwitch.setChecked(internalMessage);

        // The copy is made after the switches are set; it is first read when Update is pressed,
        // which can only happen after show.
        newMessage = new Message();

        newMessage.setId(message.getId());
        newMessage.setUserId(message.getUserId());
        newMessage.setCreatedAt(message.getCreatedAt());
        newMessage.setSubject(message.getSubject());
        newMessage.setBody(message.getBody());
        newMessage.setLinkLabel(message.getLinkLabel());
        newMessage.setLinkUrl(message.getLinkUrl());
        newMessage.setRecipientCount(message.getRecipientCount());
        newMessage.setDeliveryStatus(message.getDeliveryStatus());
        newMessage.setIsPrivate(message.getIsPrivate());
        newMessage.setRecipientListId(message.getRecipientListId());

        // A new NotificationSettings is used instead of the original's object, so the Update
        // handler's setters leave the original message alone.
        NotificationSettings notificationSettings = new NotificationSettings();
        notificationSettings.setPush(message.getNotificationSettings().isPush());
        notificationSettings.setSfdc(message.getNotificationSettings().isSfdc());
        notificationSettings.setEmail(message.getNotificationSettings().isEmail());
        notificationSettings.setLeadForm(message.getNotificationSettings().isLeadForm());

        newMessage.setNotificationSettings(notificationSettings);

        ActivityVideo activityVideo = new ActivityVideo();
        activityVideo.setId(message.getVideo().getId());
        activityVideo.setThumbnailUrl(message.getVideo().getThumbnailUrl());
        activityVideo.setMediaType(message.getVideo().getMediaType());
        activityVideo.setMobileUrl(message.getVideo().getMobileUrl());

        newMessage.setVideo(activityVideo);

        ActivitiesCount activitiesCount = new ActivitiesCount();
        activitiesCount.setEmail(message.getActivitiesCount().getEmail());
        activitiesCount.setPageViews(message.getActivitiesCount().getPageViews());
        activitiesCount.setResponses(message.getActivitiesCount().getResponses());
        activitiesCount.setTotal(message.getActivitiesCount().getTotal());
        activitiesCount.setTotalSecondsWatched(message.getActivitiesCount().getTotalSecondsWatched());
        activitiesCount.setUpdatedAt(message.getActivitiesCount().getUpdatedAt());

        newMessage.setActivitiesCount(activitiesCount);

        emailDialog.show();
    }

    @OnCheckedChanged(R.id.email_notification_switch)
    void onEmailNotificationToggled(boolean isChecked) {
        emailNotifications = isChecked;
    }

    @OnCheckedChanged(R.id.email_to_view_switch)
    void onEmailToViewToggled(boolean isChecked) {
        emailToView = isChecked;

        // Emailing viewers and internal messages exclude each other
        if (internalMessage && emailToView) {
            internalMessage = false;
            internalMessageSwitch.setChecked(internalMessage);
        }
    }

    @OnCheckedChanged(R.id.internal_message_switch)
    void onInternalMessageToggled(boolean isChecked) {
        internalMessage = isChecked;

        // This mirrors the rule in onEmailToViewToggled: turning internal on turns email-to-view
        // off.
        if (emailToView && internalMessage) {
            emailToView = false;
            emailToViewSwitch.setChecked(emailToView);
        }
    }

    public interface ChangeNotificationsDialogCallback {
        void onNotificationsChanged(Message message);
    }
}
