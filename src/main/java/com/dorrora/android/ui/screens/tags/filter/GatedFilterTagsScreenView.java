/*
 * Stands in for the screen's view and routes every presenter call through one Gate per view
 * method. Each call wraps its arguments in a small holder and passes it to that gate's perform.
 * sendData opens every gate with an action that unpacks the holder and calls the same method on
 * the real view, and stopData closes all of them. The presenter keeps this object rather than the
 * real view, so it can call it before sendData or after stopData; what happens to calls made then
 * is up to Gate.
 */
package com.dorrora.android.ui.screens.tags.filter;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class GatedFilterTagsScreenView extends GatedView<FilterTagsScreenPresenter.View> implements FilterTagsScreenPresenter.View {


    /**
     * One gate per view method, each typed to its own holder so the arguments travel with the
     * call.
     */
    private final Gate<ShowLoadingTagsData> showLoadingTagsData = new Gate<>();
    private final Gate<ShowEmptyResultMessage> showEmptyResultMessage = new Gate<>();
    private final Gate<SetTags> setTags = new Gate<>();
    private final Gate<SetSelectedCounter> setSelectedCounter = new Gate<>();
    private final Gate<ReturnSelectedTags> returnSelectedTags = new Gate<>();

    @Override
    public void showLoadingTagsData(final boolean loading) {
        // The argument is captured at call time into an immutable holder.
        showLoadingTagsData.perform(new ShowLoadingTagsData(loading));
    }

    @Override
    public void showEmptyResultMessage(final String message) {
        showEmptyResultMessage.perform(new ShowEmptyResultMessage(message));
    }

    @Override
    public void setTags(final List<TagCategoryViewModel> category, final Content content) {
        // The holder keeps the list reference, not a copy, so in-place edits to the models made
        // later, such as expansion changes, show when it is delivered.
        setTags.perform(new SetTags(category, content));
    }

    @Override
    public void setSelectedCounter(final int selectedItems) {
        setSelectedCounter.perform(new SetSelectedCounter(selectedItems));
    }

    @Override
    public void returnSelectedTags(final ArrayList<Tag> selectedTags) {
        returnSelectedTags.perform(new ReturnSelectedTags(selectedTags));
    }

    /**
     * Each action only unpacks its holder and calls the method of the same name on the decorated
     * view with the same arguments.
     */
    @Override
    public void sendData(final FilterTagsScreenPresenter.View decorated) {
        showLoadingTagsData.open(new Gate.Action<ShowLoadingTagsData>() {
            @Override
            public void call(final ShowLoadingTagsData parameters) {
                decorated.showLoadingTagsData(parameters.loading());
            }
        });

        showEmptyResultMessage.open(new Gate.Action<ShowEmptyResultMessage>() {
            @Override
            public void call(final ShowEmptyResultMessage parameters) {
                decorated.showEmptyResultMessage(parameters.message());
            }
        });

        setTags.open(new Gate.Action<SetTags>() {
            @Override
            public void call(final SetTags parameters) {
                decorated.setTags(parameters.tagCategories(), parameters.content());
            }
        });

        setSelectedCounter.open(new Gate.Action<SetSelectedCounter>() {
            @Override
            public void call(final SetSelectedCounter parameters) {
                decorated.setSelectedCounter(parameters.selected());
            }
        });

        returnSelectedTags.open(new Gate.Action<ReturnSelectedTags>() {
            @Override
            public void call(final ReturnSelectedTags parameters) {
                decorated.returnSelectedTags(parameters.selectedTags());
            }
        });
    }

    /**
     * Closes the same five gates that sendData opens.
     */
    @Override
    public void stopData() {
        showLoadingTagsData.close();
        showEmptyResultMessage.close();
        setTags.close();
        setSelectedCounter.close();
        returnSelectedTags.close();
    }


    /**
     * The holders below are final classes with final fields and package-private accessors; each
     * carries one call's arguments.
     */
    private static final class ShowLoadingTagsData {
        private final boolean loading;

        ShowLoadingTagsData(final boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    private static final class ShowEmptyResultMessage {
        private final String message;

        ShowEmptyResultMessage(final String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    private static final class SetTags {
        private final List<TagCategoryViewModel> tagCategories;
        private final Content content;

        SetTags(final List<TagCategoryViewModel> tagsCategories, final Content content) {
            this.tagCategories = tagsCategories;
            this.content = content;
        }

        List<TagCategoryViewModel> tagCategories() {
            return tagCategories;
        }

        Content content() {
            return content;
        }
    }

    private static final class SetSelectedCounter {
        private final int selected;

        SetSelectedCounter(final int selected) {
            this.selected = selected;
        }


        int selected() {
            return selected;
        }
    }

    private static final class ReturnSelectedTags {
        private final ArrayList<Tag> selectedTags;

        ReturnSelectedTags(final ArrayList<Tag> selectedTags) {
            this.selectedTags = selectedTags;
        }


        ArrayList<Tag> selectedTags() {
            return selectedTags;
        }
    }
}
