/*
 * Drives a tag filter screen: it fetches tag categories once through the tags API, caches them,
 * and turns them into category and tag view models marked from a list of selected tag ids. Each
 * selection or search action first edits that shared id list, then rebuilds the whole view model
 * list from the cached categories with the current query, and pushes the list and the selected
 * count to the view. Only onExpandCategory edits the existing models in place. initialize must run
 * for anything to load; until tags arrive, every rebuild yields an empty list. Apply reads the
 * selection back from the current view models, not from the id list.
 */
package com.dorrora.android.ui.screens.tags.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.api.path.content.TagCategories;
import com.dorrora.android.api.path.content.TagCategory;
import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagCategoryViewModel;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class FilterTagsScreenPresenterImpl extends BasePresenter<FilterTagsScreenPresenter.View> implements FilterTagsScreenPresenter {
    private final FilterTagsScreenPresenter.View view;
    private final TagsApi tagsApi;

    private TagCategories tagCategories;
    private List<TagCategoryViewModel> categoryViewModels;

    private String queryString;
    private Content content;
    private ArrayList<Integer> selectedTagList;
    private ArrayList<Integer> temporarySelectedTagList;



    private boolean isInitialized;

    public FilterTagsScreenPresenterImpl(@NonNull FilterTagsScreenPresenter.View view,
                                         @NonNull TagsApi tagsApi,
                                         @Nullable Content content,
                                         @Nullable ArrayList<Integer> selectedTagIdList) {
        // The view is cast to GatedView for the base class, so the object passed in must be one at
        // runtime or construction throws ClassCastException.
        super((GatedView) view);
        // Validate.notNull throws NullPointerException on a null API and otherwise returns it; the
        // view is not checked.
        this.tagsApi = Validate.notNull(tagsApi);
        this.view = view;
        this.content = content;
        // The caller's list is kept, not copied, so toggles and search filtering below edit that
        // same list until onSelectedCheckboxChanged assigns a new one.
        this.selectedTagList = selectedTagIdList;
        // Holds the snapshot used to undo clearing the selection in onSelectedCheckboxChanged; any
        // single toggle empties it.
        this.temporarySelectedTagList = new ArrayList<>();
    }

    private void loadTags() {
        // The loader is shown on subscribe and hidden after the stream terminates, on success and
        // on error alike.
        registerDisposable(tagsApi.getTagCategories()
                .doOnSubscribe(disposable -> view.showLoadingTagsData(true))
                .doAfterTerminate(() -> view.showLoadingTagsData(false))
                .subscribe(new RestEventBiConsumer<TagCategories, Throwable>() {
                    @Override
                    public void onSuccess(TagCategories eventData) {
                        view.showLoadingTagsData(false);
                        // Cached so every later action can rebuild the view models without
                        // fetching again.
                        tagCategories = eventData;
                        // The first build uses no query, so every tag is shown even if a search
                        // ran before the data arrived.
                        categoryViewModels = buildCategoryViewModels(tagCategories,selectedTagList, null);
                        view.setTags(categoryViewModels,content);
                        // The counter is the size of the id list, so ids that match no loaded tag
                        // are counted too.
                        view.setSelectedCounter(selectedTagList.size());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure is only logged; the view keeps what it showed, and
                        // doAfterTerminate hides the loader.
                        Timber.e(throwable, "Could not get load tags");

                    }


                }));
    }

    // Tags not matching the query are left out and dropped from the selection.
    private List<TagCategoryViewModel> buildCategoryViewModels(TagCategories tagCategories, ArrayList<Integer> selectedTagList, String queryString) {
        List<TagCategoryViewModel> result = new ArrayList<>();
        if (tagCategories != null) {
            for (TagCategory category : tagCategories.getCategories()) {
                // Counts selected tags among those that pass the filter, for the category checkbox
                // state below.
                int selectedTagViewModel = 0;
                List<TagViewModel> tagViewModels = new ArrayList<>();
                for (Tag tag : category.getTags()) {
                    // Case-insensitive substring match: with query "Ja" the tag "Java" passes
                    // because "java".indexOf("ja") is 0. A null query lets every tag through.
                    if (queryString != null && tag.getName().toLowerCase().indexOf(queryString.toLowerCase()) < 0) {
                        if (selectedTagList.contains(tag.getId())) {
                            // Boxing the id makes this remove(Object), so the entry is removed by
                            // value rather than by position.
                            selectedTagList.remove(new Integer(tag.getId()));
                        }
                        continue;
                    }
                    TagViewModel viewModel = new TagViewModel(tag);
                    if (selectedTagList.contains(viewModel.getTag().getId())) {
                        viewModel.setSelected(true);
                        selectedTagViewModel ++;
                    }
                    tagViewModels.add(viewModel);
                }
                TagCategoryViewModel categoryViewModel = new TagCategoryViewModel(category.getId(), category.getName(), tagViewModels);
                // Every category is expanded on each rebuild, so a collapse made through
                // onExpandCategory lasts only until the next action.
                categoryViewModel.setExpand(true);
                // Checked only when every shown tag is selected: 3 of 3 gives true, 2 of 3 false,
                // and a category with no shown tags gives 0 == 0, true.
                categoryViewModel.setSelected(selectedTagViewModel == categoryViewModel.getTags().size());
                result.add(categoryViewModel);
            }
        }
        return result;
    }

    @Override
    public void onApplyClick() {
        ArrayList<Tag> selectedTags = new ArrayList<>();
        // If tags never loaded, nothing is returned to the view.
        if (categoryViewModels == null) {
            return;
        }
        // Order follows categories, then tags, as built; an id listed under two categories would
        // appear twice.
        for (TagCategoryViewModel categoryViewModel : categoryViewModels) {
            for (TagViewModel tagViewModel : categoryViewModel.getTags()) {
                if (tagViewModel.isSelected()) {
                    selectedTags.add(tagViewModel.getTag());
                }
            }
        }

        view.returnSelectedTags(selectedTags);
    }


    @Override
    public void initialize() {
        // Repeat calls do nothing; refreshTags is the way to fetch again.
        if (!this.isInitialized) {
            this.isInitialized = true;
            refreshTags();
        }
    }

    @Override
    public void onCategoryCheckedChanged(boolean checked, long categoryId) {
        // Any toggle discards the snapshot, so re-checking the select box later restores nothing.
        temporarySelectedTagList.clear();
        // Rebuilding with the current query first drops selected ids hidden by the search, before
        // this category's tags change.
        categoryViewModels = buildCategoryViewModels(tagCategories,selectedTagList, queryString);
        for (TagCategoryViewModel categoryViewModel : categoryViewModels) {
            if (categoryViewModel.getId() == categoryId) {
                categoryViewModel.setSelected(checked);
                // Only tags shown under the current query are in the model, so hidden tags of this
                // category keep their state.
                for (TagViewModel tagViewModel : categoryViewModel.getTags()) {
                    tagViewModel.setSelected(checked);
                    tagViewModel.setVisible(true);
                    if (checked) {
                        // The contains check keeps the id list free of repeats when a category is
                        // checked again.
                        if (!selectedTagList.contains(tagViewModel.getTag().getId())) {
                            selectedTagList.add(tagViewModel.getTag().getId());
                        }
                    } else {
                        selectedTagList.remove(new Integer(tagViewModel.getTag().getId()));
                    }
                }
                // Unchecking leaves expansion as the rebuild set it, which is expanded.
                if (checked) {
                    categoryViewModel.setExpand(true);
                }
            }
        }
        view.setTags(categoryViewModels,this.content);
        view.setSelectedCounter(selectedTagList.size());
    }

    @Override
    public void onTagCheckedChanged(boolean checked, int tagId) {
        temporarySelectedTagList.clear();
        if (checked) {
            selectedTagList.add(tagId);
        } else {
            // new Integer forces remove(Object): a bare int tagId would pick remove(int index) and
            // drop the entry at that position.
            selectedTagList.remove(new Integer(tagId));
        }
        // The rebuild recomputes each category's checked state from the updated list.
        categoryViewModels = buildCategoryViewModels(tagCategories, selectedTagList, queryString);
        view.setTags(categoryViewModels,this.content);
        view.setSelectedCounter(selectedTagList.size());

    }

    @Override
    public void onSelectedCheckboxChanged(boolean checked) {
        // Unchecking saves the ids and empties the list; checking restores them only if a snapshot
        // exists, so an empty snapshot leaves the selection as is.
        if (checked) {
            if (temporarySelectedTagList != null && temporarySelectedTagList.size() > 0) {
                // Restoring assigns a new list, so from here the caller's original list is no
                // longer the one being edited.
                selectedTagList = new ArrayList<>(temporarySelectedTagList);
            }
        } else {
            temporarySelectedTagList = new ArrayList<>(selectedTagList);
            // Clears the shared list itself, after the copy has been taken.
            selectedTagList.clear();
        }
        categoryViewModels = buildCategoryViewModels(tagCategories, selectedTagList, queryString);
        view.setTags(categoryViewModels,this.content);
        view.setSelectedCounter(selectedTagList.size());
    }

    @Override
    public void search(String queryString) {
        // Stored so later toggles rebuild with the same filter; selected tags the query hides are
        // dropped from the id list during the rebuild.
        this.queryString = queryString;
        categoryViewModels = buildCategoryViewModels(tagCategories, selectedTagList, queryString);
        view.setTags(categoryViewModels,this.content);
        view.setSelectedCounter(selectedTagList.size());
    }

    @Override
    public void onExpandCategory(boolean checked, long categoryId) {
        // Edits the current models without calling the view, since the adapter has already toggled
        // the row; the next rebuild expands the category again.
        for (TagCategoryViewModel categoryViewModel : categoryViewModels) {
            if (categoryViewModel.getId() == categoryId) {
                categoryViewModel.setExpand(checked);
            }
        }
    }

    @Override
    public void refreshTags() {
        // Shows the loader at once; loadTags shows it again on subscribe.
        view.showLoadingTagsData(true);
        loadTags();
    }
}
