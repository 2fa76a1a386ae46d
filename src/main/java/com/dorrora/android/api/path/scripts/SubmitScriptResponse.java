/*
 * Wraps the content_approval object of a JSON response in a ContentApproval, matching
 * ApprovalResponse in shape.
 */
package com.dorrora.android.api.path.scripts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubmitScriptResponse {

    @JsonProperty("content_approval")
    private ContentApproval contentApproval;

    public void setContentApproval(ContentApproval contentApproval) {
        this.contentApproval = contentApproval;
    }

    public ContentApproval getContentApproval() {
        return contentApproval;
    }
}
