/*
 * Request body for submitScript, naming the content to send for approval by its id and type;
 * Jackson writes the fields under snake_case keys, and an unset contentId goes out as 0.
 */
package com.dorrora.android.api.path.scripts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubmitApprovalRequest {

    @JsonProperty("content_id")
    private long contentId;
    @JsonProperty("content_type")
    private String contentType;

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }
}
