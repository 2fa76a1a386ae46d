/*
 * One entry of a recipient's timeline, filled by Jackson through the setters. Every field is a
 * string, including id and activity_type, so the activity type is matched as text and created_at
 * has to be parsed by whoever reads it.
 */
package com.dorrora.android.api.path.recipientlist;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of a recipient's activity timeline. created_at is kept as the raw string.
 */
public class ActivityDetail {
    @JsonProperty("id")
    private String id;
    @JsonProperty("activity_type")
    private String activityType;
    @JsonProperty("description")
    private String description;
    /**
     * No date parsing happens here, so a malformed timestamp passes through unchanged.
     */
    @JsonProperty("created_at")
    private String createdAt;

    public void setId(String id) {
        this.id = id;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
