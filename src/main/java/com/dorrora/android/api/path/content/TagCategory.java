/*
 * Groups tags under a named category as read from the server, with Jackson filling the id, the
 * name and the nested tag list through the setters. Its id is a long, while each Tag id is an int.
 */
package com.dorrora.android.api.path.content;

import java.util.List;

/**
 * One entry of "tag_categories" with the tags it groups.
 */
public class TagCategory {
    private long id;
    private String name;
    private List<Tag> tags;

    public TagCategory() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public List<Tag> getTags() {
        return this.tags;
    }
}
