/*
 * Deprecated wrapper that Jackson fills from a response carrying one content_approval object; it
 * has the same shape as SubmitScriptResponse.
 */
package com.dorrora.android.api.path.scripts;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class ApprovalResponse {

    @JsonProperty("content_approval")
    private ContentApproval contentApproval;

    public void setContentApproval(ContentApproval contentApproval) {
        this.contentApproval = contentApproval;
    }

    public ContentApproval getContentApproval() {
        return contentApproval;
    }
}
