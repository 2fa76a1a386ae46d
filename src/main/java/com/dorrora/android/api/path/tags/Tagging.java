/*
 * Pairs one content item with the tag ids to attach, which Jackson writes as item_id and tag_ids.
 */
package com.dorrora.android.api.path.tags;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Tagging {

    @JsonProperty("item_id")
    private long contentId;
    @JsonProperty("tag_ids")
    private Integer[] tags;

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    /**
     * Stores the array reference itself, so later changes the caller makes to the array alter what
     * getTags returns.
     */
    public void setTags(Integer[] tags) {
        this.tags = tags;
    }

    public long getContentId() {
        return contentId;
    }

    public Integer[] getTags() {
        return tags;
    }
}
