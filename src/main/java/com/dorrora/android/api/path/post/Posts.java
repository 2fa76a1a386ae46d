/*
 * One page of posts as the server returns it. Jackson fills posts and meta through the setters,
 * and meta carries the total page count.
 */
package com.dorrora.android.api.path.post;

import com.dorrora.android.api.model.Meta;

import java.util.List;

/**
 * One page of posts together with its paging meta.
 */
public class Posts {

    private List<Post> posts;
    private Meta meta;

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Post> getPosts() {
        return posts;
    }

    public Meta getMeta() {
        return meta;
    }

}
