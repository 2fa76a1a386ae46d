/*
 * Holds one email template as Jackson reads it from JSON, with each field bound to the snake_case
 * key in its annotation. Only body and video can be replaced after reading, and every other field
 * is read-only. Serializing an instance also writes the nested user, video and page layout, so
 * those types must be serializable too.
 */
package com.dorrora.android.api.path.email;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.user.User;
import com.dorrora.android.api.path.video.Video;

import java.io.Serializable;

public class EmailTemplate implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("subject")
    private String subject;
    @JsonProperty("body")
    private String body;
    /**
     * Timestamps arrive as whole numbers and are stored as long, and a missing key leaves 0.
     */
    @JsonProperty("created_at")
    private long created;
    @JsonProperty("updated_at")
    private long updated;
    @JsonProperty("favorite")
    private boolean favorite;
    /**
     * Bound from user_id, while the nested user object arrives separately under user, and nothing
     * here checks the two against each other.
     */
    @JsonProperty("user_id")
    private long uid;
    @JsonProperty("user_name")
    private String userName;
    @JsonProperty("user")
    private User user;
    @JsonProperty("shared")
    private boolean shared;
    @JsonProperty("animated_thumbnail_enabled")
    private boolean animatedThumbnailEnabled;
    @JsonProperty("video")
    private Video video;
    /**
     * Null when the JSON has no page_layout key, and its thumbnails are read through PageLayout.
     */
    @JsonProperty("page_layout")
    private PageLayout pageLayout;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public long getCreated() {
        return created;
    }

    public long getUpdated() {
        return updated;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public User getUser() {
        return user;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isAnimatedThumbnailEnabled() {
        return animatedThumbnailEnabled;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }

    public PageLayout getPageLayout() {
        return pageLayout;
    }
}
