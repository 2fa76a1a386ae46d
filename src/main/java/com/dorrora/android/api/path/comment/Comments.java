package com.dorrora.android.api.path.comment;

import com.dorrora.android.api.model.Meta;

import java.util.List;

/**
 * One page of a post's comments together with its paging meta.
 */
public class Comments {

    private List<Comment> comments;
    private Meta meta;

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Meta getMeta() {
        return meta;
    }

}
