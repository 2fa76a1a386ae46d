/*
 * Jackson-bound model of one content item as returned by the item search and single-item
 * endpoints. It keeps its media details in an Itemable, its owner as a User and a list of Tags.
 * tagsToString flattens the tag names into one display string. Because the class is Serializable,
 * serializing it also serializes the nested user, itemable and tag list, whose types must be
 * Serializable too.
 */
package com.dorrora.android.api.path.content;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Content implements Serializable, Cloneable {
    private Long id;
    private String title;
    /**
     * favorite, activitiesCount, createdAt and shared are primitives. A key the JSON omits leaves
     * false or 0 instead of null, unlike the boxed id.
     */
    private boolean favorite;
    @JsonProperty("type")
    private String contentType;
    @JsonProperty("itemable")
    private Itemable itemable;
    @JsonProperty("activities_count")
    private int activitiesCount;
    @JsonProperty("created_at")
    private long createdAt;
    @JsonProperty("user")
    private User user;
    private boolean shared;
    private List<Tag> tags;

    public Content() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setItemable(Itemable itemable) {
        this.itemable = itemable;
    }

    public void setActivitiesCount(int activitiesCount) {
        this.activitiesCount = activitiesCount;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Builds its text from the getters, so itemable and user print through their own toString.
        return "Content(id=" + this.getId() + ", title=" + this.getTitle() + ", favorite=" + this.isFavorite() + ", contentType=" + this.getContentType() + ", itemable=" + this.getItemable() + ", activitiesCount=" + this.getActivitiesCount() + ", createdAt=" + this.getCreatedAt() + ", user=" + this.getUser() + ", shared=" + this.isShared() + ", tags=" + this.getTags() + ")";
    }

    public Long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public String getContentType() {
        return this.contentType;
    }

    public Itemable getItemable() {
        return this.itemable;
    }

    public int getActivitiesCount() {
        return this.activitiesCount;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public User getUser() {
        return this.user;
    }

    public boolean isShared() {
        return this.shared;
    }

    public List<Tag> getTags() {
        return this.tags;
    }

    /**
     * Returns the tag names joined by a spaced middle dot, so tags named "news" and "sport" give
     * "news · sport". A null list gives "", and an empty list also gives "" since joining nothing
     * yields an empty string.
     */
    public String tagsToString() {
        if (this.tags == null) {
            return "";
        } else {
            List<String> list = new ArrayList<>();

            for (Tag item : this.tags) {
                list.add(item.getName());
            }

            return TextUtils.join(" · ", list);
        }
    }
}
