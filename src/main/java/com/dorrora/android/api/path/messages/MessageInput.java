/*
 * Carries the fields for creating a message, assembled with Lombok's builder and serialized by
 * Jackson under the annotated snake_case keys. Builder fields left unset stay null.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.user.NotificationSettings;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
public class MessageInput {

    private String subject;
    private String body;
    @JsonProperty("video_id")
    private Integer videoId;
    @JsonProperty("page_layout_id")
    private Integer pageLayoutId;
    @JsonProperty("private")
    private Boolean isPrivate;
    @JsonProperty("link_label")
    private String linkLabel;
    private String sf;
    @JsonProperty("opportunity_id")
    private Integer opportunityId;
    /**
     * Sent under the key provided_contact_ids as a list of integer contact ids.
     */
    @JsonProperty("provided_contact_ids")
    private List<Integer> contactIds;
    @JsonProperty("notification_settings")
    private NotificationSettings notificationSettings;
    @JsonProperty("password")
    private String password;
    /**
     * Message holds expiration as a Date, but here it is a String, so the caller chooses its text
     * format.
     */
    @JsonProperty("expiration")
    private String expiration;
}
