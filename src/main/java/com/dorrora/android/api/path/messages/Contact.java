/*
 * Contact of a recipient as the messages endpoints return it. Lombok generates the getters and
 * setters from the field annotations at compile time, and Jackson binds each field to the key
 * named on it.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The contact of a recipient. Serializable because Recipient, which holds it, is.
 */
public class Contact implements Serializable {

    @Getter
    @Setter
    @JsonProperty("id")
    private String id;
    @Getter
    @Setter
    @JsonProperty("first_name")
    private String firstName;
    @Getter
    @Setter
    @JsonProperty("last_name")
    private String lastName;
    /**
     * Taken from the response as it is, not joined from the name fields.
     */
    @Getter
    @Setter
    @JsonProperty("full_name")
    private String fullName;
    @Getter
    @Setter
    @JsonProperty("email")
    private String email;
}
