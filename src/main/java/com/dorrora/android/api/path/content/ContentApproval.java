/*
 * Holds a content item's approval state and message, decoded from Itemable's "content_approval"
 * object.
 */
package com.dorrora.android.api.path.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ContentApproval implements Serializable, Cloneable {
    @JsonProperty("state")
    private String state;
    @JsonProperty("message")
    private String message;

    public ContentApproval() {
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String toString() {
        return "ContentApproval(state=" + this.getState() + ", message=" + this.getMessage() + ")";
    }

    public String getState() {
        return this.state;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Maps the raw state to a label using case-sensitive matches. Null gives "Unapproved",
     * "submitted" gives "Pending" and "rejected" gives "Declined". Any other value, such as
     * "Submitted" or "approved", gives "Unknown".
     */
    public String getStateFormatedString() {
        if (this.state == null) {
            return "Unapproved";
        } else if ("submitted".equals(this.state)) {
            return "Pending";
        } else {
            return "rejected".equals(this.state) ? "Declined" : "Unknown";
        }
    }
}
