/*
 * The contact a recipient list went to, as read by Jackson through the setters. It has the same
 * five keys as the contact type in the messages package, but it is a separate class that uses no
 * Lombok and is not Serializable, so it cannot go into an Intent extra as a Serializable.
 */
package com.dorrora.android.api.path.recipientlist;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The contact a recipient list was sent to.
 */
public class Contact {
    @JsonProperty("id")
    private String id;
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    /**
     * Kept as it is received and not recomputed from the first and last name.
     */
    @JsonProperty("full_name")
    private String fullName;
    @JsonProperty("email")
    private String email;

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }
}
