/*
 * Relays the three LibraryTabPresenter.View calls through gates in the same way
 * GatedLibraryListView does for the list view. Each call's arguments are packed into a holder and
 * performed on its gate. sendData opens the three gates with actions that call the same method on
 * the decorated view, and stopData closes them.
 */
package com.dorrora.android.ui.screens.library.list;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.ui.screens.library.ContentType;
import com.dorrora.android.ui.screens.library.Sort;

import java.util.ArrayList;
import java.util.List;

public class GatedLibraryTabView extends GatedView<LibraryTabPresenter.View>
        implements LibraryTabPresenter.View {
    private final Gate<ShowTagScreen> showTagScreen = new Gate<>();
    private final Gate<ApplyFilter> applyFilter = new Gate<>();
    private final Gate<OnTagCounterChanged> onTagCounterChanged = new Gate<>();

    @Override public void showTagScreen(ArrayList<Integer> selectedTags) {
        showTagScreen.perform(new ShowTagScreen(selectedTags));
    }

    @Override
    public void applyFilter(Sort sort, List<ContentType> scopes, ArrayList<Integer> selectedTags, String query) {
        // The four filter arguments travel as one ApplyFilter because a gate carries a single
        // value; the action in sendData passes them back in the order sort, scopes, tag ids,
        // query.
        applyFilter.perform(new ApplyFilter(sort, scopes, selectedTags, query));
    }

    @Override public void onTagCounterChanged(int count) {
        onTagCounterChanged.perform(new OnTagCounterChanged(count));
    }

    @Override public void sendData(final LibraryTabPresenter.View decorated) {
        showTagScreen.open(new Gate.Action<ShowTagScreen>() {
            @Override public void call(ShowTagScreen value) {
                // selectedTagIds() returns the same ArrayList the caller passed, not a copy.
                decorated.showTagScreen(value.selectedTagIds());
            }
        });

        applyFilter.open(new Gate.Action<ApplyFilter>() {
            @Override public void call(ApplyFilter value) {
                decorated.applyFilter(value.sort(), value.scopes(), value.selectedTagIds(),
                        value.query());
            }
        });

        onTagCounterChanged.open(new Gate.Action<OnTagCounterChanged>() {
            @Override public void call(OnTagCounterChanged value) {
                decorated.onTagCounterChanged(value.count());
            }
        });
    }

    @Override public void stopData() {
        showTagScreen.close();
        applyFilter.close();
        onTagCounterChanged.close();
    }

    private static final class ShowTagScreen {
        private final ArrayList<Integer> selectedTagIds;

        ShowTagScreen(ArrayList<Integer> selectedTagIds) {
            this.selectedTagIds = selectedTagIds;
        }

        ArrayList<Integer> selectedTagIds() {
            return selectedTagIds;
        }
    }

    /**
     * None of the four fields is copied or checked, so a null scopes list, tag list or query
     * passes straight through to the decorated view's applyFilter.
     */
    private static final class ApplyFilter {
        private final Sort sort;
        private final List<ContentType> scopes;
        private final ArrayList<Integer> selectedTagIds;
        private final String query;

        ApplyFilter(Sort sort, List<ContentType> scopes, ArrayList<Integer> selectedTagIds, String query) {
            this.sort = sort;
            this.scopes = scopes;
            this.selectedTagIds = selectedTagIds;
            this.query = query;
        }

        Sort sort() {
            return sort;
        }

        List<ContentType> scopes() {
            return scopes;
        }

        ArrayList<Integer> selectedTagIds() {
            return selectedTagIds;
        }

        String query() {
            return query;
        }
    }

    /**
     * The count is relayed as given; zero or negative values get no special handling here.
     */
    private static final class OnTagCounterChanged {
        private final int count;

        OnTagCounterChanged(int count) {
            this.count = count;
        }

        int count() {
            return count;
        }
    }
}
