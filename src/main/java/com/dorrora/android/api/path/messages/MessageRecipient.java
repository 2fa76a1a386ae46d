/*
 * Holds the message part of a detail response, with Lombok getters only. Since there are no
 * setters, Jackson creates it through the no-argument constructor and fills the fields directly.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.user.NotificationSettings;
import com.dorrora.android.api.path.video.Video;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class MessageRecipient {

    @Getter
    private String id;
    @Getter
    @JsonProperty("video")
    private Video video;
    @Getter
    @JsonProperty("activities_percentage")
    private ActivitiesPercentage activitiesPercentage;
    @Getter
    @JsonProperty("sharing_thumbnail_url")
    private String sharingThumbnailUrl;
    /**
     * The user id and created time are primitive longs, so a missing key leaves 0 rather than
     * null. Here created_at must arrive as a number, unlike the String field in Message.
     */
    @Getter
    @JsonProperty("user_id")
    private long userId;
    @Getter
    @JsonProperty("created_at")
    private long created;
    @Getter
    @JsonProperty("subject")
    private String subject;
    @Getter
    @JsonProperty("body")
    private String body;
    @Getter
    @JsonProperty("link_label")
    private String linkLabel;
    @Getter
    @JsonProperty("link_url")
    private String linkUrl;
    /**
     * Here the recipient count is a String, whereas Message holds it as an Integer.
     */
    @Getter
    @JsonProperty("recipient_count")
    private String recipientCount;
    @Getter
    @JsonProperty("page_layout_id")
    private int pageLayoutId;
    @Getter
    @JsonProperty("page_preview_url")
    private String pagePreviewUrl;
    @Getter
    @JsonProperty("notification_settings")
    NotificationSettings notificationSettings;
    /**
     * Lombok names this getter isPrivateMessage because the field is a primitive boolean, and it
     * stays false when the key is missing.
     */
    @Getter
    @JsonProperty("private")
    boolean privateMessage;
    @Getter
    @JsonProperty("default_thumbnail_url")
    private String defaultThumbnailUrl;
    @Getter
    @JsonProperty("password")
    private String password;
    @Getter
    @JsonProperty("expiration")
    private Date expiration;
}
