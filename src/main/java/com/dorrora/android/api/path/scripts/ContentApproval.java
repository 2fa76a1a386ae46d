/*
 * Serializable record of one content approval as Jackson maps it from JSON: its id, its approver,
 * the content it covers and its state. The three ids are primitive longs, so absent JSON values
 * read as 0, while state is the only field marked as possibly null.
 */
package com.dorrora.android.api.path.scripts;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.annotation.Nullable;

public class ContentApproval implements Serializable {

    private long id;
    @JsonProperty("approver_id")
    private long approverId;
    @JsonProperty("content_id")
    private long contentId;
    @JsonProperty("content_type")
    private String contentType;
    @Nullable
    @JsonProperty("state")
    private String state;

    public void setId(long id) {
        this.id = id;
    }

    public void setApproverId(long approverId) {
        this.approverId = approverId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setState(@Nullable String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so a null state or content type prints as "null".
        return "ContentApproval(id=" + getId() + ", approverId=" + getApproverId() + ", contentId=" + getContentId() + ", contentType=" + getContentType() + ", state=" + getState() + ")";
    }

    public long getId() {
        return id;
    }

    public long getApproverId() {
        return approverId;
    }

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    @Nullable
    public String getState() {
        return state;
    }
}
