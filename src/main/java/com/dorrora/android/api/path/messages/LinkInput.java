/*
 * Request fields for creating a link, read through the getters when createLinkMessage sends a
 * LinkInputContainer. Instances come from builder(), because the constructor is package-private.
 * The builder collects values through chained calls, and build() hands them all to that
 * constructor in one step. The setters remain available, so a built instance can still be changed
 * before it is sent.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.user.NotificationSettings;

public class LinkInput {
    @JsonProperty("link_label")
    private String linkLabel;
    @JsonProperty("notification_settings")
    private NotificationSettings notificationSettings;
    @JsonProperty("page_layout_id")
    private Integer pageLayoutId;
    /**
     * Because private is a reserved word in Java, the field is named isPrivate and the annotation
     * restores the JSON key.
     */
    @JsonProperty("private")
    private Boolean isPrivate;
    @JsonProperty("video_id")
    private Integer videoId;
    @JsonProperty("provided_contact_ids")
    private Integer providedContactIds;
    @JsonProperty("password")
    private String password;
    @JsonProperty("expiration")
    private String expiration;

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLinkLabel(String linkLabel) {
        this.linkLabel = linkLabel;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public void setPageLayoutId(Integer pageLayoutId) {
        this.pageLayoutId = pageLayoutId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProvidedContactIds(Integer providedContactIds) {
        this.providedContactIds = providedContactIds;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    /**
     * Argument order must match build(). Three Strings and three Integers sit among the
     * parameters, so swapping two of the same type still compiles and silently stores values under
     * the wrong keys.
     */
    LinkInput(String linkLabel, NotificationSettings notificationSettings, Integer pageLayoutId, Boolean isPrivate, Integer videoId, Integer providedContactIds, String password, String expiration) {
        this.linkLabel = linkLabel;
        this.notificationSettings = notificationSettings;
        this.pageLayoutId = pageLayoutId;
        this.isPrivate = isPrivate;
        this.videoId = videoId;
        this.providedContactIds = providedContactIds;
        this.password = password;
        this.expiration = expiration;
    }

    /**
     * Each call returns a fresh builder with every field null.
     */
    public static LinkInputBuilder builder() {
        return new LinkInputBuilder();
    }

    public String getLinkLabel() {
        return linkLabel;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public Integer getPageLayoutId() {
        return pageLayoutId;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public Integer getProvidedContactIds() {
        return providedContactIds;
    }

    public String getPassword() {
        return password;
    }

    public String getExpiration() {
        return expiration;
    }

    /**
     * Mirrors LinkInput field for field. Each setter method returns this so calls can chain, and
     * any field never set reaches the constructor as null.
     */
    public static class LinkInputBuilder {
        private String linkLabel;
        private NotificationSettings notificationSettings;
        private Integer pageLayoutId;
        private Boolean isPrivate;
        private Integer videoId;
        private Integer providedContactIds;
        private String password;
        private String expiration;

        /**
         * Package-private, so code outside this package can get a builder only through
         * LinkInput.builder().
         */
        LinkInputBuilder() {
        }

        /**
         * Each build() makes a new LinkInput from the current values and leaves the builder
         * unchanged, so a second build() repeats earlier values unless they are changed first. The
         * NotificationSettings object is passed by reference, so both the builder and the built
         * instance hold the same one.
         */
        public LinkInput build() {
            return new LinkInput(linkLabel, notificationSettings, pageLayoutId, isPrivate, videoId, providedContactIds, password, expiration);
        }

        public LinkInputBuilder expiration(String expiration) {
            this.expiration = expiration;
            return this;
        }

        public LinkInputBuilder isPrivate(Boolean isPrivate) {
            this.isPrivate = isPrivate;
            return this;
        }

        public LinkInputBuilder linkLabel(String linkLabel) {
            this.linkLabel = linkLabel;
            return this;
        }

        public LinkInputBuilder notificationSettings(NotificationSettings notificationSettings) {
            this.notificationSettings = notificationSettings;
            return this;
        }

        public LinkInputBuilder pageLayoutId(Integer pageLayoutId) {
            this.pageLayoutId = pageLayoutId;
            return this;
        }

        public LinkInputBuilder password(String password) {
            this.password = password;
            return this;
        }

        public LinkInputBuilder providedContactIds(Integer providedContactIds) {
            this.providedContactIds = providedContactIds;
            return this;
        }

        /**
         * Lists all eight builder values in the form LinkInput.LinkInputBuilder(name=value, ...),
         * and a null value prints as null.
         */
        public String toString() {
            return "LinkInput.LinkInputBuilder(linkLabel=" + this.linkLabel + ", notificationSettings=" + this.notificationSettings + ", pageLayoutId=" + this.pageLayoutId + ", isPrivate=" + this.isPrivate + ", videoId=" + this.videoId + ", providedContactIds=" + this.providedContactIds + ", password=" + this.password + ", expiration=" + this.expiration + ")";
        }

        public LinkInputBuilder videoId(Integer videoId) {
            this.videoId = videoId;
            return this;
        }
    }
}
