/*
 * A script record exchanged with the server and filled by Jackson through the setters; clone()
 * gives a field-by-field copy. The server's content approval comes along as a nested object.
 */
package com.dorrora.android.api.path.scripts;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Timestamps are epoch seconds; a createdAt of 0 marks a script the server has not stored yet.
 * clone() is shallow, so a copy shares the ContentApproval object with its original.
 */
public class Script implements Serializable, Cloneable {

    private String id;
    private String title;
    private String body;
    /**
     * A primitive long, so a response without created_at leaves it at 0.
     */
    @JsonProperty("created_at")
    private long createdAt;
    @JsonProperty("updated_at")
    private long updatedAt;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("content_approval")
    private ContentApproval contentApproval;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentApproval(ContentApproval contentApproval) {
        this.contentApproval = contentApproval;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public ContentApproval getContentApproval() {
        return contentApproval;
    }

    /**
     * Object.clone copies each field, and implementing Cloneable lets it succeed, so the declared
     * exception does not arise for this class. Calling the setter to replace the copy's
     * ContentApproval leaves the original's untouched.
     */
    @Override
    public Script clone() throws CloneNotSupportedException {
        return (Script) super.clone();
    }
}
