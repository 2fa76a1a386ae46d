/*
 * Plain holder for the sender of a recipient list, filled by Jackson through the setters.
 * first_name and last_name are mapped explicitly, while id and email bind by name. There is no
 * combined-name getter, so a display name has to be built from the two parts.
 */
package com.dorrora.android.api.path.contacts;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "user" who sent a recipient list's message.
 */
public class RecipientUserDetails {
    private String id;
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    private String email;

    public RecipientUserDetails() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return this.id;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getEmail() {
        return this.email;
    }
}
