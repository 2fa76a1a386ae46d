package com.dorrora.android.api.path.tags;

import java.util.List;

/**
 * Request body of setTags: {"taggings": [{"item_id", "tag_ids"}]}.
 */
public class Taggings {

    private List<Tagging> taggings;

    public void setTaggings(List<Tagging> taggings) {
        this.taggings = taggings;
    }

    public List<Tagging> getTaggings() {
        return taggings;
    }
}
