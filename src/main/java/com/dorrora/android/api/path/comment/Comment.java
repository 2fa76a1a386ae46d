package com.dorrora.android.api.path.comment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.post.PostUser;

import java.io.Serializable;

/**
 * A comment on a post. Serializable because it travels in an Intent extra. The timestamps are
 * kept as strings; the comment row parses updated_at as whole epoch seconds.
 */
public class Comment implements Serializable {

    private String id;

    private String body;

    @JsonProperty("created_at")
    private String createdAt;

    @JsonProperty("updated_at")
    private String updatedAt;

    @JsonProperty("user_id")
    private String userId;

    private PostUser user;

    public void setId(String id) {
        this.id = id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser(PostUser user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public PostUser getUser() {
        return user;
    }

}
