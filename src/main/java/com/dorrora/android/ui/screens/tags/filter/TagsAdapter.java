/*
 * Shows one row per tag category: a checkbox with the category name, an expand toggle, the tag
 * count, and a chip group with one chip per visible tag. Each bind rebuilds the row from its
 * TagCategoryViewModel and detaches listeners while it sets checked states, so nothing it sets is
 * reported as a user change. User actions go out through OnCheckedChangeListener. Apart from the
 * category's visible flag, the adapter does not change the view models itself.
 */
package com.dorrora.android.ui.screens.tags.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagCategoryViewModel;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    private List<TagCategoryViewModel> categories;
    private final Content content;
    private @Deprecated String query;
    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * The list is kept by reference, not copied.
     */
    public TagsAdapter(@NotNull final List<TagCategoryViewModel> categoriesViewModels, @Nullable final Content content) {
        this.categories = categoriesViewModels;
        this.content = content;
    }

    public TagsAdapter(@Nullable final Content content) {
        this.categories = new ArrayList<>();
        this.content = content;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public List<TagCategoryViewModel> getData() {
        return categories;
    }

    /**
     * Only swaps the list; no change notification is sent from here.
     */
    public void setData(List<TagCategoryViewModel> categories) {
        this.categories = categories;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsAdapter.RowViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag_row_view_holder, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RowViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TagsAdapter.RowViewHolder) holder).bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Uses the category id; RecyclerView reads it only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return categories.get(position).getId();
    }

    /**
     * Inner, not static, so its listeners ask the adapter for its listener at event time and pick
     * up one set after binding.
     */
    class RowViewHolder extends TagsAdapter.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tags_group)
        @Nullable
        ChipGroup tagsViewGroup;

        @BindView(R.id.category_check)
        @Nullable
        CheckBox categoryCheckbox;

        @BindView(R.id.category_expand)
        @Nullable
        CheckBox expandCheckbox;

        @BindView(R.id.total_tags_counter)
        @Nullable
        TextView totalTagsCategoryCountTextView;


        public RowViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }

        public void bind(final TagCategoryViewModel category) {

            // Detached first so that setChecked below does not report a change on a recycled row
            // to the previous listener.
            this.categoryCheckbox.setOnCheckedChangeListener(null);
            this.categoryCheckbox.setText(category.getName());
            // Stores the category id on the view as a Long.
            this.categoryCheckbox.setTag(Long.valueOf(category.getId()));
            this.categoryCheckbox.setChecked(category.isSelected());
            this.categoryCheckbox.setVisibility(category.isVisible() ? View.VISIBLE : View.GONE);

            this.expandCheckbox.setOnCheckedChangeListener(null);
            this.expandCheckbox.setChecked(category.isExpand());

            this.tagsViewGroup.setVisibility(category.isExpand() ? View.VISIBLE : View.GONE);

            // Counts every tag of the category, including ones a search has hidden.
            this.totalTagsCategoryCountTextView.setText(String.valueOf(category.getTags().size()));


            // Toggles the chip group directly, then reports the change so the model can record it.
            this.expandCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    RowViewHolder.this.tagsViewGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                    if (getOnCheckedChangeListener() != null) {
                        getOnCheckedChangeListener().onExpandCategory(isChecked, category.getId());
                    }
                }
            });
            // A recycled row still holds the previous category's chips, so they are cleared before
            // this category's are added.
            tagsViewGroup.removeAllViews();
            int selectedTagsCounter = 0;
            for (TagViewModel tagViewModel : category.getTags()) {
                // Counts selected tags among all tags, visible or not.
                if (tagViewModel.isSelected()) {
                    ++selectedTagsCounter;
                }
                if (!tagViewModel.isVisible()) {
                    continue;
                }
                Chip tagView = createTagView(tagViewModel, itemView.getContext());
                tagsViewGroup.addView(tagView);
            }

            // This flag is derived from the chips just added. It drives categoryCheckbox
            // visibility on this bind.
            category.setVisible(this.tagsViewGroup.getChildCount() > 0);
            this.categoryCheckbox.setVisibility(category.isVisible() ? View.VISIBLE : View.GONE);
            if (category.isExpand()) {
                this.tagsViewGroup.setVisibility(View.VISIBLE);
            }
            // Partially selected categories show the indeterminate checkbox.
            if (selectedTagsCounter == category.getTags().size() || 0 == selectedTagsCounter) {
                // Selected tags are compared against all tags, whether visible or hidden.
                categoryCheckbox.setButtonDrawable(R.drawable.chk_check_uncheck);
            } else {
                // Partially selected, for example 2 of 5 tags: the indeterminate drawable is shown
                // and the box is checked.
                categoryCheckbox.setButtonDrawable(R.drawable.chk_indetermined_uncheck);
                // The category listener is still detached here, so this check is not sent as a
                // user action.
                this.categoryCheckbox.setChecked(true);
            }
            // Attached last so that none of the checked states set above fire it.
            this.categoryCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (getOnCheckedChangeListener() != null) {
                        getOnCheckedChangeListener().onCategoryCheckedChanged(isChecked, category.getId());
                    }
                }
            });
        }

        private Chip createTagView(@NonNull final TagViewModel category, @NonNull Context contexto) {
            Chip chip = new Chip(contexto);
            chip.setText(category.getTag().getName());
            // The tag id is stored on the chip and read back, cast to Integer, when the chip is
            // toggled.
            chip.setTag(category.getTag().getId());
            chip.setCheckable(true);
            // Set before the listener is attached, so the initial state is not reported.
            chip.setChecked(category.isSelected());
            // The check icon is hidden; selection shows only through the color state lists below.
            chip.setCheckedIconVisible(false);

            chip.setTextColor(ContextCompat.getColorStateList(contexto, R.color.chip_text_color));
            chip.setChipBackgroundColorResource(R.color.chip_bg_color);
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Integer tagId = (Integer) buttonView.getTag();
                    if (getOnCheckedChangeListener() != null) {
                        getOnCheckedChangeListener().onTagCheckedChanged(isChecked, tagId);
                    }
                }
            });
            return chip;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The three callbacks have the same signatures as the presenter's handlers of the same names.
     */
    public interface OnCheckedChangeListener {

        void onCategoryCheckedChanged(boolean isChecked, long categoryId);

        void onExpandCategory(boolean isChecked, long categoryId);

        void onTagCheckedChanged(boolean isChecked, int tagId);
    }
}
