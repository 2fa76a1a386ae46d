package com.dorrora.android.api.path.content;

import java.io.Serializable;

/**
 * Serializable because Content holds a list of tags and selected tags travel in Intent extras.
 */
public class Tag implements Serializable {
    private int id;
    private String name;

    public Tag() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
