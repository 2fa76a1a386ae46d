/*
 * One like on a post, as listed in the Likes response of getLikes: its id, the liking LikeUser,
 * and created_at and updated_at values held as boxed Integers.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Like {

    private String id;

    /**
     * Integer rather than int, so a missing or null value stays null instead of becoming 0.
     */
    @JsonProperty("created_at")
    private Integer createdAt;

    @JsonProperty("updated_at")
    private Integer updatedAt;

    private LikeUser user;

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(LikeUser user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public LikeUser getUser() {
        return user;
    }

}
