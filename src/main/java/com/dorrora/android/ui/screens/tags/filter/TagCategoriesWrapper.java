/*
 * Keeps the tag selection in the view model flags themselves instead of a separate id list. The
 * constructor builds one category model per category, marks tags whose ids are pre-selected, and
 * expands the categories that contain one. The other methods then flip selected, visible or expand
 * flags in place. search only hides tags, so hidden selected tags stay selected, and
 * getSelectedTagIds reads the ids back from the flags.
 */
package com.dorrora.android.ui.screens.tags.filter;

import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.api.path.content.TagCategory;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagCategoryViewModel;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagViewModel;

import java.util.ArrayList;
import java.util.List;

public class TagCategoriesWrapper {
    private int totalTagsCount;
    private List<TagCategoryViewModel> categories;

    private List<Integer> preSelectedTagsId;

    private boolean selectedAll;


    /**
     * preSelectedTagsId must be non-null whenever any category has tags, since contains is called
     * on it for each one.
     */
    public TagCategoriesWrapper(List<TagCategory> tagCategories, List<Integer> preSelectedTagsId) {
        this.preSelectedTagsId = preSelectedTagsId;
        this.categories = new ArrayList<>();
        if (tagCategories != null) {
            for (TagCategory category : tagCategories) {
                // Starts collapsed and becomes expanded if at least one of its tags was
                // pre-selected.
                boolean expanded = false;
                List<TagViewModel> tagViewModels = new ArrayList<>();
                for (Tag tag : category.getTags()) {
                    TagViewModel tagViewModel = new TagViewModel(tag);
                    if (preSelectedTagsId.contains(tagViewModel.getTag().getId())) {
                        tagViewModel.setSelected(true);
                        expanded = true;
                    }
                    tagViewModels.add(tagViewModel);
                    // Counts across all categories; a tag listed under two categories is counted
                    // twice.
                    ++totalTagsCount;
                }
                TagCategoryViewModel categoryViewModel = new TagCategoryViewModel(category.getId(), category.getName(), tagViewModels);
                categoryViewModel.setExpand(expanded);
                this.categories.add(categoryViewModel);
            }
        }
    }

    public boolean isSelectedAll() {
        return selectedAll;
    }

    /**
     * Sets every category and tag flag; selecting also expands each category, while deselecting
     * leaves expansion as it was.
     */
    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;

        for (TagCategoryViewModel categoryViewModel : categories) {
            categoryViewModel.setSelected(selectedAll);
            for (TagViewModel tagViewModel : categoryViewModel.getTags()) {
                tagViewModel.setSelected(selectedAll);
            }
            if(selectedAll) {
                categoryViewModel.setExpand(selectedAll);
            }
        }
    }

    /**
     * Ids come out in category, then tag, order, once per occurrence.
     */
    public List<Integer> getSelectedTagIds() {
        List<Integer> selectedTagIds = new ArrayList<>();
        for(TagCategoryViewModel categoryViewModel : categories) {
            for (TagViewModel tagViewModel : categoryViewModel.getTags()) {
                if (tagViewModel.isSelected()) {
                    selectedTagIds.add(tagViewModel.getTag().getId());
                }
            }
        }
        return selectedTagIds;
    }

    public void search(String queryString) {
        String normalizedQueryString = queryString;
        if (normalizedQueryString != null) {
            normalizedQueryString = queryString.toLowerCase();
        }
        for (TagCategoryViewModel categoryViewModel : categories) {
            int selectedTags = 0;
            for (TagViewModel tagViewModel : categoryViewModel.getTags()) {
                // A null query shows every tag; otherwise the match is case-insensitive, so "ne"
                // shows "News".
                tagViewModel.setVisible(normalizedQueryString == null ? true : tagViewModel.getTag().getName().toLowerCase().indexOf(normalizedQueryString) > -1);
                if (tagViewModel.isSelected()) {
                    selectedTags++;
                }
            }
            // Compares against all tags in the category, visible or not, and only ever sets the
            // flag to true; an empty category counts 0 == 0 and is marked selected.
            if (selectedTags == categoryViewModel.getTags().size()) {
                categoryViewModel.setSelected(true);
            }
        }
    }

    /**
     * Number of categories, not tags; getTotalTagCount gives the tag total.
     */
    public int size() {
        return categories == null ? 0 : categories.size();
    }

    public int getTotalTagCount() {
        return totalTagsCount;
    }

    public List<TagCategoryViewModel> getCategories() {
        return categories;
    }

    /**
     * Only tag flags change; category selected and expand flags are left alone.
     */
    public void selectTag(List<Integer> tagIds, boolean selected) {
        for (TagCategoryViewModel categoryViewModel : categories) {
            for (TagViewModel tagViewModel : categoryViewModel.getTags()) {
                if (tagIds.contains(tagViewModel.getTag().getId())) {
                    tagViewModel.setSelected(selected);
                }
            }
        }
    }

    /**
     * Same as above for one id; category flags are not updated.
     */
    public void selectTag(Integer tagId, boolean selected) {
        for (TagCategoryViewModel categoryViewModel : categories) {
            for (TagViewModel tagViewModel : categoryViewModel.getTags()) {
                if (tagViewModel.getTag().getId() == tagId) {
                    tagViewModel.setSelected(selected);
                }
            }
        }
    }
}
