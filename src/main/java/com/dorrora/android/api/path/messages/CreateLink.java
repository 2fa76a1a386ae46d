/*
 * Flat description of a link to create: contact, video, label, notification settings and page
 * layout, each bound to a snake_case key. Unlike LinkInput, its ids are Strings and it has no
 * builder, so values are set one at a time, and any field left unset stays null.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.user.NotificationSettings;

public class CreateLink {
    @JsonProperty("contact_id")
    private String contactId;
    @JsonProperty("video_id")
    private String videoId;
    @JsonProperty("link_label")
    private String linkLabel;
    /**
     * A settings object from the user package, written as a nested JSON object.
     */
    @JsonProperty("notification_settings")
    private NotificationSettings notificationSettings;
    @JsonProperty("page_layout_id")
    private String pageLayoutId;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setLinkLabel(String linkLabel) {
        this.linkLabel = linkLabel;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public void setPageLayoutId(String pageLayoutId) {
        this.pageLayoutId = pageLayoutId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    public String getVideoId() {
        return videoId;
    }

    public String getLinkLabel() {
        return linkLabel;
    }

    public String getPageLayoutId() {
        return pageLayoutId;
    }

    public String getContactId() {
        return contactId;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }
}
