package com.dorrora.android.api.path.pagelayouts;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A landing page. Serializable because the picked page travels in an Intent extra. created_at is
 * kept as a string of epoch seconds; the list row parses it.
 */
public class PageLayout implements Serializable {

    private int id;

    private String name;

    @JsonProperty("user_name")
    private String userName;

    @JsonProperty("created_at")
    private String createdAt;

    @JsonProperty("user_id")
    private String userId;

    private boolean favorite;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFavorite() {
        return favorite;
    }

}
