/*
 * One page of item search results: the Content list plus a Meta object, as decoded from both
 * getContentSearchResults overloads.
 */
package com.dorrora.android.api.path.content;

import com.dorrora.android.api.model.Meta;

import java.util.List;

public class Contents {
    private List<Content> items;
    private Meta meta;

    public Contents() {
    }

    public void setItems(List<Content> items) {
        this.items = items;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Content> getItems() {
        return this.items;
    }

    public Meta getMeta() {
        return this.meta;
    }
}
