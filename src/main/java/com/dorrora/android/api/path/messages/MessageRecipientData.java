/*
 * Holds one recipient's state for a message: its contact, its activity data and its own password
 * and expiration fields. Each is read from the JSON key in its annotation and exposed through
 * Lombok getters and setters.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

public class MessageRecipientData {

    @Getter
    @Setter
    @JsonProperty("id")
    private String id;
    @Getter
    @Setter
    @JsonProperty("message_state")
    private String messageState;
    @Getter
    @Setter
    @JsonProperty("contact")
    private Contact contact;
    @Getter
    @Setter
    @JsonProperty("activities")
    private Activities activities;
    @Getter
    @Setter
    @JsonProperty("password")
    private String password;
    @Getter
    @Setter
    @JsonProperty("expiration")
    private String expiration;
}
