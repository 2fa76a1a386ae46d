/*
 * Wraps a Tag with selection and visibility flags for display, starting unselected and visible.
 */
package com.dorrora.android.ui.screens.tags.filter.viewmodel;

import com.dorrora.android.api.path.content.Tag;

public class TagViewModel {

    private Tag tag;
    private boolean selected;
    private boolean visible;

    public TagViewModel(Tag tag) {
        this.tag = tag;
        this.selected = false;
        this.visible = true;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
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

    /**
     * Hiding clears selection, but showing again does not restore it: selected, then
     * setVisible(false), then setVisible(true) leaves selected false.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            setSelected(false);
        }

    }

    @Override
    public String toString() {
        return "TagViewModel(" +
                "tag=" + getTag() +
                ", selected=" + isSelected() +
                ", visible=" + isVisible() +
                ")";
    }
}
