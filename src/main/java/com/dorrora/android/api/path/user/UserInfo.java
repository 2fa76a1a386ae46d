package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Response of current_user_info, with the user under the key "user". UserPersistence also stores
 * the whole object as JSON with a strict mapper and reads it back.
 */
public class UserInfo {

    /**
     * User.getUserName() is computed from the names, so it is neither written nor expected back;
     * otherwise the strict mapper would reject the stored "userName" key.
     */
    @JsonIgnoreProperties("userName")
    private User user;

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
