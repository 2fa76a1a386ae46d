/*
 * Holds one message as Jackson reads it from JSON, with snake_case keys mapped onto camel-case
 * fields through the annotations. Lombok supplies getters, setters and field-by-field equals and
 * hashCode. MessageApi.updateMessage sends the same type back as a request body.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.user.NotificationSettings;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class Message implements Serializable {

    private String id;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("created_at")
    private String createdAt;
    private String subject;
    private String body;
    @JsonProperty("link_label")
    private String linkLabel;
    @JsonProperty("link_url")
    private String linkUrl;
    @JsonProperty("recipient_count")
    private Integer recipientCount;
    @JsonProperty("notification_settings")
    private NotificationSettings notificationSettings;
    @JsonProperty("delivery_status")
    private String deliveryStatus;
    /**
     * The JSON key "private" is a Java keyword, so the field takes another name; being a Boolean,
     * it stays null when the key is absent.
     */
    @JsonProperty("private")
    private Boolean isPrivate;
    @JsonProperty("video")
    private ActivityVideo video;
    @JsonProperty("recipient_list_id")
    private Integer recipientListId;
    @JsonProperty("activities_count")
    private ActivitiesCount activitiesCount;
    @JsonProperty("thumbnail_url")
    private String thumbnailUrl;
    @JsonProperty("password")
    private String password;
    @JsonProperty("expiration")
    private Date expiration;
}
