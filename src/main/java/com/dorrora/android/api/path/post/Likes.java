/*
 * Response of getLikes: a list of Like entries plus a Meta object, with both left null when absent
 * from the JSON.
 */
package com.dorrora.android.api.path.post;

import com.dorrora.android.api.model.Meta;

import java.util.List;

public class Likes {

    private List<Like> likes;
    private Meta meta;

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public Meta getMeta() {
        return meta;
    }

}
