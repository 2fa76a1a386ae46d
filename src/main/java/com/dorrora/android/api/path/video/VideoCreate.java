/*
 * Request body for VideoUploadApi.createVideo, written by Jackson with snake_case keys for media
 * type, raw URL, thumbnail URL, title and trimming bounds. Values go in through the setters and
 * come out through the getters unchanged.
 */
package com.dorrora.android.api.path.video;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VideoCreate {

    @JsonProperty("media_type")
    private String mediaType;

    /**
     * Uses the same raw_url key as the rawUrl field of Video.
     */
    @JsonProperty("raw_url")
    private String rawUrl;

    @JsonProperty("thumbnail_url")
    private String thumbnailUrl;

    @JsonProperty("title")
    private String title;

    /**
     * Trimming bounds are plain Strings: this class neither parses them nor checks that start
     * comes before end, and a bound that was never set stays null.
     */
    @JsonProperty("trimming_end")
    private String trimmingEnd;

    @JsonProperty("trimming_start")
    private String trimmingStart;

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrimmingEnd(String trimmingEnd) {
        this.trimmingEnd = trimmingEnd;
    }

    public void setTrimmingStart(String trimmingStart) {
        this.trimmingStart = trimmingStart;
    }

    public String getTitle() {
        return this.title;
    }

    public String getRawUrl() {
        return this.rawUrl;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public String getTrimmingEnd() {
        return this.trimmingEnd;
    }

    public String getTrimmingStart() {
        return this.trimmingStart;
    }
}
