/*
 * Holds one group member's id, names and email as separate strings; nothing is checked, trimmed or
 * joined here, and any field not set stays null.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GroupMember {

    private String id;
    /**
     * These JsonProperty names map the snake_case keys first_name and last_name onto the camelCase
     * fields, while id and email use their field names as keys.
     */
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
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

    public String getEmail() {
        return email;
    }
}
