/*
 * Jackson model of one post: caption, author as both user and user_id, a Postable attachment,
 * tags, counts, the liked flag and the last comment. Setters store values as given, with no check
 * that likesCount agrees with liked or that commentsCount agrees with lastComment.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.api.path.tags.Tag;

import java.util.List;

public class Post {

    private String caption;

    /**
     * Primitive int: a missing comments_count reads as 0, indistinguishable from a real zero.
     */
    @JsonProperty("comments_count")
    private int commentsCount;

    /**
     * Boxed, unlike the counts, so an absent created_at stays null.
     */
    @JsonProperty("created_at")
    private Integer createdAt;

    private String id;

    /**
     * A single Comment, not a list; null when last_comment is absent.
     */
    @JsonProperty("last_comment")
    private Comment lastComment;

    /**
     * Primitive boolean with no JsonProperty, mapped through the isLiked/setLiked pair to the key
     * liked; absent means false.
     */
    private boolean liked;

    @JsonProperty("likes_count")
    private int likesCount;

    /**
     * The attached resource; its type field tells which PostableType it is.
     */
    private Postable postable;

    private List<Tag> tags;

    private PostUser user;

    @JsonProperty("user_id")
    private String userId;

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastComment(Comment lastComment) {
        this.lastComment = lastComment;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setPostable(Postable postable) {
        this.postable = postable;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setUser(PostUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getCaption() {
        return caption;
    }

    public Postable getPostable() {
        return postable;
    }

    public PostUser getUser() {
        return user;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Comment getLastComment() {
        return lastComment;
    }

    public boolean isLiked() {
        return liked;
    }

}
