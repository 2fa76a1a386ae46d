/*
 * Works out, for RecyclerView's DiffUtil, which tag-category rows changed between two lists. Rows
 * match when their category ids are equal. A matched row counts as unchanged only if both
 * categories have tag lists of the same length and each tag at the same position has the same
 * selected and visible flags.
 */
package com.dorrora.android.ui.screens.tags.filter;

import androidx.recyclerview.widget.DiffUtil;

import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagCategoryViewModel;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CategoryDiffUtilCallback extends DiffUtil.Callback {

    private List<TagCategoryViewModel> oldCategories;
    private List<TagCategoryViewModel> newCategories;

    public CategoryDiffUtilCallback(@NotNull List<TagCategoryViewModel> oldCategories, @NotNull List<TagCategoryViewModel> newCategories) {
        this.oldCategories = oldCategories;
        this.newCategories = newCategories;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as zero rows here.
        return oldCategories == null ? 0 : oldCategories.size();
    }

    @Override
    public int getNewListSize() {
        return newCategories == null ? 0 : newCategories.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Matching is by id only, so a category whose tags changed is still treated as the same
        // row and gets rebound rather than removed and inserted.
        return oldCategories.get(oldItemPosition).getId() == newCategories.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TagCategoryViewModel oldCategory = oldCategories.get(oldItemPosition);
        TagCategoryViewModel newCategory = newCategories.get(newItemPosition);
        // A null tag list on either side always counts as changed, so that row is rebound on every
        // update.
        if(oldCategory.getTags()==null || newCategory.getTags() == null || oldCategory.getTags().size()!= newCategory.getTags().size()) return false;
        // Tags are compared by position only. For example, with three tags on each side where the
        // second tag goes from unselected to selected, this returns false and the row is redrawn.
        for(int i = 0; i< newCategory.getTags().size(); i++) {
            TagViewModel oldTag = oldCategory.getTags().get(i);
            TagViewModel newTag = newCategory.getTags().get(i);
            if(oldTag.isSelected()!=newTag.isSelected() || oldTag.isVisible()!=newTag.isVisible()) return false;
        }
        return true;
    }
}
