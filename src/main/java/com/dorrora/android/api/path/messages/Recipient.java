/*
 * Jackson-mapped holder for one message recipient: its id, message state, the exists_in_crm value,
 * a Contact and an ActivitiesPercentage. Fields are filled through setters and read back through
 * getters, with no logic of their own.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Being Serializable, writing a Recipient also writes its activities and contact, so those objects
 * must be Serializable when non-null or Java serialization throws NotSerializableException.
 */
public class Recipient implements Serializable {

    @JsonProperty("activities")
    private ActivitiesPercentage activities;

    @JsonProperty("contact")
    private Contact contact;

    @JsonProperty("exists_in_crm")
    private String existsInCrm;

    private String id;

    @JsonProperty("message_state")
    private String messageState;

    public void setActivities(ActivitiesPercentage activities) {
        this.activities = activities;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setExistsInCrm(String existsInCrm) {
        this.existsInCrm = existsInCrm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageState(String messageState) {
        this.messageState = messageState;
    }

    public String getId() {
        return id;
    }

    public String getMessageState() {
        return messageState;
    }

    public ActivitiesPercentage getActivities() {
        return activities;
    }

    public String getExistsInCrm() {
        return existsInCrm;
    }

    public Contact getContact() {
        return contact;
    }

}
