/*
 * Deprecated serializable tag record mapped by Jackson: id and name keep their Java names as JSON
 * keys, and the use count comes from taggings_count, reading 0 when absent because it is a
 * primitive int.
 */
package com.dorrora.android.api.path.tags;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@Deprecated
public class Tag implements Serializable {

    private String id;
    private String name;
    @JsonProperty("taggings_count")
    private int taggingCount;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaggingCount(int taggingCount) {
        this.taggingCount = taggingCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTaggingCount() {
        return taggingCount;
    }
}
