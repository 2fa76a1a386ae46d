/*
 * Models one recipient list record as Jackson maps it from JSON, nesting the activity counters,
 * per-activity detail entries and the contact; RecipientListApi returns it inside
 * RecipientDetails. Every field has an explicit JSON name, and plain setters and getters expose
 * the fields with no checks or copying.
 */
package com.dorrora.android.api.path.recipientlist;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class RecipientList {
    @JsonProperty("activities")
    private Activities activities;
    @JsonProperty("activity_details")
    private List<ActivityDetail> activityDetails = new ArrayList<>();
    @JsonProperty("contact")
    private Contact contact;
    @JsonProperty("created_at")
    private Integer createdAt;
    @JsonProperty("id")
    private String id;
    @JsonProperty("message_id")
    private Integer messageId;
    @JsonProperty("message_state")
    private String messageState;
    @JsonProperty("prefilled_body")
    private String prefilledBody;
    @JsonProperty("prefilled_subject")
    private String prefilledSubject;
    @JsonProperty("responses")
    private List<Object> responses = new ArrayList<>();

    public void setActivities(Activities activities) {
        this.activities = activities;
    }

    public void setActivityDetails(List<ActivityDetail> activityDetails) {
        // Stores the given list reference itself, so later changes the caller makes to that list
        // show through getActivityDetails.
        this.activityDetails = activityDetails;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setMessageState(String messageState) {
        this.messageState = messageState;
    }

    public void setPrefilledBody(String prefilledBody) {
        this.prefilledBody = prefilledBody;
    }

    public void setPrefilledSubject(String prefilledSubject) {
        this.prefilledSubject = prefilledSubject;
    }

    public void setResponses(List<Object> responses) {
        this.responses = responses;
    }

    public String getId() {
        return id;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getPrefilledSubject() {
        return prefilledSubject;
    }

    public String getPrefilledBody() {
        return prefilledBody;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public String getMessageState() {
        return messageState;
    }

    public Contact getContact() {
        return contact;
    }

    public Activities getActivities() {
        return activities;
    }

    public List<ActivityDetail> getActivityDetails() {
        return activityDetails;
    }

    public List<Object> getResponses() {
        return responses;
    }
}
