/*
 * Holds a page of Tag objects and its Meta; each getter returns what its setter last stored, or
 * null when nothing was set.
 */
package com.dorrora.android.api.path.tags;

import com.dorrora.android.api.model.Meta;

import java.util.List;

public class Tags {

    private List<Tag> tags;
    private Meta meta;

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Meta getMeta() {
        return meta;
    }
}
