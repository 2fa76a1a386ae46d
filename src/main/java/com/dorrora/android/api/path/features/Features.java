/*
 * Boolean switches returned by the features endpoint. Three of them are bound to snake_case keys
 * by annotation, while replies and emails carry no annotation and use their plain field names. Any
 * key missing from the response leaves its switch false, the primitive default.
 */
package com.dorrora.android.api.path.features;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Features {
    @JsonProperty("custom_link_url")
    private boolean customLinkUrl;
    @JsonProperty("green_screen")
    private boolean greenScreen;
    @JsonProperty("video_approval")
    private boolean videoApproval;
    /**
     * Every switch has a setter, so an instance can also be filled in locally and not only read
     * from JSON.
     */
    private boolean replies;
    private boolean emails;

    public void setCustomLinkUrl(boolean customLinkUrl) {
        this.customLinkUrl = customLinkUrl;
    }

    public void setEmails(boolean emails) {
        this.emails = emails;
    }

    public void setGreenScreen(boolean greenScreen) {
        this.greenScreen = greenScreen;
    }

    public void setReplies(boolean replies) {
        this.replies = replies;
    }

    public void setVideoApproval(boolean videoApproval) {
        this.videoApproval = videoApproval;
    }

    public boolean isReplies() {
        return replies;
    }

    public boolean isEmails() {
        return emails;
    }

    public boolean isVideoApproval() {
        return videoApproval;
    }

    public boolean isCustomLinkUrl() {
        return customLinkUrl;
    }

    public boolean isGreenScreen() {
        return greenScreen;
    }
}
