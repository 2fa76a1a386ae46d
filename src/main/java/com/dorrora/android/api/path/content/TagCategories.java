/*
 * Decodes the "tag_categories" array into a list of TagCategory. toString prints that list's own
 * toString, or "null" when the key was absent.
 */
package com.dorrora.android.api.path.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TagCategories {
  @JsonProperty("tag_categories")
  private List<TagCategory> categories;

    public TagCategories() {
    }

    public void setCategories(List<TagCategory> categories) {
        this.categories = categories;
    }

    public String toString() {
        return "TagCategories(categories=" + this.getCategories() + ")";
    }

    public List<TagCategory> getCategories() {
        return this.categories;
    }
}
