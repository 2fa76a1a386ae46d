/*
 * Jackson-bound media details of a content item: URLs for the file, thumbnail, mobile, raw, iframe
 * and gif renditions, plus state, duration, counters and an optional ContentApproval. Content
 * holds one under its "itemable" key. Every field type is Serializable, so Java serialization of
 * an Itemable carries its approval with it. getFileExtension derives a suffix from url alone, not
 * from the other URL fields.
 */
package com.dorrora.android.api.path.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Itemable implements Serializable, Cloneable{
    private Long id;
    @JsonProperty("thumbnail_url")
    private String thumbnailUrl;
    @JsonProperty("mobile_url")
    private String mobileUrl;
    private String url;
    @JsonProperty("thumbnail_play_url")
    private String thumbnailPlayUrl;
    @JsonProperty("raw_url")
    private String rawUrl;
    @JsonProperty("iframe_url")
    private String iframeUrl;
    /**
     * state is kept as the server's raw string; nothing in this class maps it, unlike
     * ContentApproval's state.
     */
    private String state;
    /**
     * This is a boxed Long read from "duration_in_ms", so it stays null when the key is absent.
     * Unbox it only after a null check.
     */
    @JsonProperty("duration_in_ms")
    private Long duration;
    /**
     * These two keys also appear on Content. The copies are decoded separately and nothing in this
     * class syncs them; being primitives, they read 0 when absent.
     */
    @JsonProperty("activities_count")
    private int activitiesCount;
    @JsonProperty("created_at")
    private long createdAt;
    /**
     * This is null when the key is absent. ContentApproval.getStateFormatedString turns its state
     * into a display label.
     */
    @JsonProperty("content_approval")
    private ContentApproval contentApproval;
    @JsonProperty("gif_url")
    private String gifUrl;

    public Itemable() {}

    public void setId(Long id) {
        this.id = id;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnailPlayUrl(String thumbnailPlayUrl) {
        this.thumbnailPlayUrl = thumbnailPlayUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setActivitiesCount(int activitiesCount) {
        this.activitiesCount = activitiesCount;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setContentApproval(ContentApproval contentApproval) {
        this.contentApproval = contentApproval;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    /**
     * Includes contentApproval through its own toString, and prints "null" when it is unset.
     */
    public String toString() {
        return "Itemable(id=" + this.getId() + ", thumbnailUrl=" + this.getThumbnailUrl() + ", mobileUrl=" + this.getMobileUrl() + ", url=" + this.getUrl() + ", thumbnailPlayUrl=" + this.getThumbnailPlayUrl() + ", rawUrl=" + this.getRawUrl() + ", iframeUrl=" + this.getIframeUrl() + ", state=" + this.getState() + ", duration=" + this.getDuration() + ", activitiesCount=" + this.getActivitiesCount() + ", createdAt=" + this.getCreatedAt() + ", contentApproval=" + this.getContentApproval() + ", gifUrl=" + this.getGifUrl() + ")";
    }

    public Long getId() {
        return this.id;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getMobileUrl() {
        return this.mobileUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public String getThumbnailPlayUrl() {
        return this.thumbnailPlayUrl;
    }

    public String getRawUrl() {
        return this.rawUrl;
    }

    public String getIframeUrl() {
        return this.iframeUrl;
    }

    public String getState() {
        return this.state;
    }

    public Long getDuration() {
        return this.duration;
    }

    public int getActivitiesCount() {
        return this.activitiesCount;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public ContentApproval getContentApproval() {
        return this.contentApproval;
    }

    public String getGifUrl() {
        return this.gifUrl;
    }

    /**
     * Returns the suffix from the last dot, dot included, so "media/clip.final.mp4" gives ".mp4".
     * A null url, or one with no dot, gives an empty string.
     */
    public String getFileExtension() {
        // The null test comes first so that, by short-circuit, lastIndexOf is never reached with a
        // null url. Each getUrl call rereads the field.
        return this.getUrl() == null || this.getUrl().lastIndexOf(".") < 0 ? "" : this.getUrl().substring(this.getUrl().lastIndexOf("."));
    }
}
