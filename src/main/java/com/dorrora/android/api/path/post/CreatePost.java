/*
 * Body of a create-post request: a caption, the email_notification flag, a PostPermissions object
 * and a tag list, nested by CreatePostContainer under the post key.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.tags.Tag;

import java.util.List;

public class CreatePost {

    private String caption;

    /**
     * A primitive boolean, so under Jackson's default inclusion it is written as false when never
     * set rather than omitted.
     */
    @JsonProperty("email_notification")
    private boolean emailNotification;

    private PostPermissions permissions;

    /**
     * Tag objects here, whereas PostPermissions carries tags as plain strings.
     */
    private List<Tag> tags;

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setEmailNotification(boolean emailNotification) {
        this.emailNotification = emailNotification;
    }

    public void setPermissions(PostPermissions permissions) {
        this.permissions = permissions;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isEmailNotification() {
        return emailNotification;
    }

    public PostPermissions getPermissions() {
        return permissions;
    }

    public List<Tag> getTags() {
        return tags;
    }

}
