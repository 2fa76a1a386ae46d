/*
 * Defines the contract between the tag filter screen and its presenter. The outer methods carry
 * user actions from the activity to the presenter: initialize, refresh, search, check and expand
 * events, and apply. The nested View lists what the presenter may call back to render tags, the
 * loading state, the empty text and the counter, or to return the final selection.
 */
package com.dorrora.android.ui.screens.tags.filter;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public interface FilterTagsScreenPresenter extends Presenter<FilterTagsScreenPresenter.View> {

    void initialize();

    void refreshTags();

    void search(String query);

    /**
     * Tag ids are int while category ids are long, matching the adapter's OnCheckedChangeListener
     * callbacks that forward them.
     */
    void onTagCheckedChanged(boolean isChecked, int tagId);

    void onCategoryCheckedChanged(boolean isChecked, long categoryId);

    void onApplyClick();

    void onSelectedCheckboxChanged(boolean isChecked);

    void onExpandCategory(boolean isExpanded, long categoryId);

    interface View extends PresenterView {

        /**
         * The categories list is required to be non-null. Content may be null, and when it is the
         * activity hides its content header.
         */
        void setTags(@NotNull List<TagCategoryViewModel> categories, @Nullable Content content);

        void showLoadingTagsData(boolean isLoading);

        void showEmptyResultMessage(String emptyText);

        void returnSelectedTags(ArrayList<Tag> selectedTags);

        void setSelectedCounter(int count);

    }
}
