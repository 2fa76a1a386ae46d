/*
 * Data object for one video as exchanged with VideosApi and VideoUploadApi, read and written by
 * Jackson. Fields with JsonProperty map snake_case JSON keys onto camelCase names; id,
 * placeholder, state and title have no annotation, so Jackson finds them through their getter and
 * setter names instead. The class implements Serializable, so a Video can go through Java
 * serialization, which also requires the held ContentApproval to be serializable whenever it is
 * non-null. There is no logic beyond setters, getters and toString.
 */
package com.dorrora.android.api.path.video;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.scripts.ContentApproval;

import java.io.Serializable;

public class Video implements Serializable {

    @JsonProperty("content_approval")
    private ContentApproval contentApproval;

    @JsonProperty("created_at")
    private String createdAt;

    @JsonProperty("desktop_url")
    private String desktopUrl;

    /**
     * Primitive long: when duration_in_ms is missing from the JSON it stays 0, so a zero duration
     * cannot be told apart from an absent one.
     */
    @JsonProperty("duration_in_ms")
    private long duration;

    /**
     * Boxed Boolean, unlike placeholder, so a missing favorite key leaves null, and a caller that
     * unboxes getFavorite() directly will throw NullPointerException in that case.
     */
    @JsonProperty("favorite")
    private Boolean favorite;

    @JsonProperty("gif_url")
    private String gifUrl;

    @JsonProperty("green_screen_url")
    private String greenScreenUrl;

    @JsonProperty("iframe_url")
    private String iframeUrl;

    /**
     * Numeric identifier kept apart from the String id; neither is derived from the other. As a
     * primitive, a missing item_id reads as 0.
     */
    @JsonProperty("item_id")
    private long itemId;

    @JsonProperty("media_type")
    private String mediaType;

    @JsonProperty("mobile_url")
    private String mobileUrl;

    @JsonProperty("raw_url")
    private String rawUrl;

    @JsonProperty("thumbnail_play_url")
    private String thumbnailPlayUrl;

    @JsonProperty("thumbnail_url")
    private String thumbnailUrl;

    @JsonProperty("user_email")
    private String userEmail;

    /**
     * user_id is kept as a String while item_id is a long, so the two identifiers are bound to
     * different Java types.
     */
    @JsonProperty("user_id")
    private String userId;

    @JsonProperty("user_name")
    private String userName;

    @JsonProperty("zencoder_job_state")
    private String zencoderJobState;

    /**
     * No JsonProperty here, so Jackson takes the property name from getId and setId and the JSON
     * key is id.
     */
    private String id;
    /**
     * Primitive boolean defaulting to false; its getter is named isPlaceholder, which Jackson
     * accepts for booleans, so the JSON key is placeholder.
     */
    private boolean placeholder;
    /**
     * Plain String kept separately from zencoderJobState; this class sets neither one from the
     * other.
     */
    private String state;
    private String title;

    public void setContentApproval(ContentApproval contentApproval) {
        this.contentApproval = contentApproval;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesktopUrl(String desktopUrl) {
        this.desktopUrl = desktopUrl;
    }

    /**
     * Stores the number as given, with no unit conversion or range check.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGreenScreenUrl(String greenScreenUrl) {
        this.greenScreenUrl = greenScreenUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setThumbnailPlayUrl(String thumbnailPlayUrl) {
        this.thumbnailPlayUrl = thumbnailPlayUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZencoderJobState(String zencoderJobState) {
        this.zencoderJobState = zencoderJobState;
    }

    /**
     * Prints every field, in an order that differs from the declarations; contentApproval is
     * printed through its own toString, and null fields show as null.
     */
    @Override
    public String toString() {
        return "Video(id=" + this.getId() + ", userId=" + this.getUserId() + ", userEmail=" + this.getUserEmail() + ", createdAt=" + this.getCreatedAt() + ", title=" + this.getTitle() + ", rawUrl=" + this.getRawUrl() + ", desktopUrl=" + this.getDesktopUrl() + ", mobileUrl=" + this.getMobileUrl() + ", thumbnailUrl=" + this.getThumbnailUrl() + ", thumbnailPlayUrl=" + this.getThumbnailPlayUrl() + ", zencoderJobState=" + this.getZencoderJobState() + ", state=" + this.getState() + ", mediaType=" + this.getMediaType() + ", iframeUrl=" + this.getIframeUrl() + ", greenScreenUrl=" + this.getGreenScreenUrl() + ", gifUrl=" + this.getGifUrl() + ", favorite=" + this.getFavorite() + ", userName=" + this.getUserName() + ", contentApproval=" + this.getContentApproval() + ", duration=" + this.getDuration() + ", itemId=" + this.getItemId() + ", placeholder=" + this.isPlaceholder() + ")";
    }

    public String getId() {
        return this.id;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserEmail() {
        return this.userEmail;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getRawUrl() {
        return this.rawUrl;
    }

    public String getDesktopUrl() {
        return this.desktopUrl;
    }

    public String getMobileUrl() {
        return this.mobileUrl;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getThumbnailPlayUrl() {
        return this.thumbnailPlayUrl;
    }

    public String getZencoderJobState() {
        return this.zencoderJobState;
    }

    public String getState() {
        return this.state;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public String getIframeUrl() {
        return this.iframeUrl;
    }

    public String getGreenScreenUrl() {
        return this.greenScreenUrl;
    }

    public String getGifUrl() {
        return this.gifUrl;
    }

    public Boolean getFavorite() {
        return this.favorite;
    }

    public String getUserName() {
        return this.userName;
    }

    public ContentApproval getContentApproval() {
        return this.contentApproval;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getItemId() {
        return this.itemId;
    }

    public boolean isPlaceholder() {
        return this.placeholder;
    }
}
