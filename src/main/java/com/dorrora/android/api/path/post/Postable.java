/*
 * Jackson model of the resource attached to a post: its PostableType, title, string tags,
 * created_at and three URL fields, held exactly as read.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Postable {

    /**
     * Boxed Integer, so an absent created_at stays null rather than 0.
     */
    @JsonProperty("created_at")
    private Integer createdAt;

    /**
     * raw_url, resource_url and thumbnail_url are three separate keys; nothing here derives one
     * from another or checks that any is set.
     */
    @JsonProperty("raw_url")
    private String rawUrl;

    @JsonProperty("resource_url")
    private String resourceUrl;

    private List<String> tags;

    @JsonProperty("thumbnail_url")
    private String thumbnailUrl;

    private String title;

    /**
     * Read through the JsonProperty names on the PostableType constants, so "EmailTemplate"
     * becomes EMAIL_TEMPLATE.
     */
    private PostableType type;

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(PostableType type) {
        this.type = type;
    }

    public PostableType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public List<String> getTags() {
        return tags;
    }

}
