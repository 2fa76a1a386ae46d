/*
 * Jackson-bound record of one message sent to a contact, pairing the message fields with the
 * recipient's user details and its Activities counters. The @JsonProperty names map the server's
 * snake_case keys onto the camelCase fields; unannotated fields use their own names.
 */
package com.dorrora.android.api.path.contacts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RecipientList {

    /**
     * All numeric fields are boxed, so a key absent from the JSON leaves null here.
     */
    private Integer id;
    @JsonProperty("message_id")
    private Integer messageId;
    @JsonProperty("created_at")
    private Integer createdAt;
    private String subject;
    @JsonProperty("message_state")
    private String messageState;
    /**
     * Typed as Object, so Jackson stores whatever JSON value arrives: a string, number, list, map
     * or null. Callers must check the type before casting.
     */
    @JsonProperty("link_label")
    private Object linkLabel;
    @JsonProperty("user")
    private RecipientUserDetails recipientUserDetails;
    @JsonProperty("activities")
    private Activities activities;

    public RecipientList() {
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessageState(String messageState) {
        this.messageState = messageState;
    }

    public void setLinkLabel(Object linkLabel) {
        this.linkLabel = linkLabel;
    }

    public void setRecipientUserDetails(RecipientUserDetails recipientUserDetails) {
        this.recipientUserDetails = recipientUserDetails;
    }

    public void setActivities(Activities activities) {
        this.activities = activities;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getMessageId() {
        return this.messageId;
    }

    public Integer getCreatedAt() {
        return this.createdAt;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getMessageState() {
        return this.messageState;
    }

    public Object getLinkLabel() {
        return this.linkLabel;
    }

    public RecipientUserDetails getRecipientUserDetails() {
        return this.recipientUserDetails;
    }

    public Activities getActivities() {
        return this.activities;
    }
}
