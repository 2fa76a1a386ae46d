/*
 * Holds display state for one tag category: id, name, its tag view models and flags for selection,
 * visibility and expansion. Visible and expanded start true and selected starts false. Unlike
 * TagViewModel, hiding a category neither clears its selection nor changes its tags.
 */
package com.dorrora.android.ui.screens.tags.filter.viewmodel;

import java.util.List;

public class TagCategoryViewModel {
    private long id;
    private String name;
    /**
     * Package-private, unlike the other fields, and holds the caller's list reference, so changes
     * to that list show here.
     */
    List<TagViewModel> tags;
    private boolean selected;
    private boolean visible;
    private boolean expand = true;

    public TagCategoryViewModel(long id, String name, List<TagViewModel> tags) {
        this.id = id;
        this.name = name;
        this.tags = tags;
        visible = true;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpand() {
        return expand;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TagViewModel> getTags() {
        return tags;
    }

    public void setTags(List<TagViewModel> tags) {
        this.tags = tags;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        // Tags are printed through the list's toString, which calls each TagViewModel's toString.
        return "TagCategoryViewModel(" +
                "id=" + getId() +
                ", name=" + getName() +
                ", tags=" + getTags() +
                ", selected=" + isSelected() +
                ", visible=" + isVisible() +
                ", expand=" + isExpand() +
                ")";
    }
}
