/*
 * Pairs an id with the numeric user_permission value read from the server. Jackson maps that
 * snake_case key explicitly and binds id by name.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserPermission {

    private int id;

    @JsonProperty("user_permission")
    private int userPermission;

    public void setId(int id) {
        this.id = id;
    }

    public void setUserPermission(int userPermission) {
        this.userPermission = userPermission;
    }

    public int getId() {
        return id;
    }

    public int getUserPermission() {
        return userPermission;
    }

}
