/*
 * Defines the contract between the content search screen and its presenter: the nested View lists
 * what the presenter can ask the screen to show, and the outer methods are the user and lifecycle
 * events the screen forwards. The presenter keeps the paging and search state, while the View only
 * renders what it is told.
 */
package com.dorrora.android.ui.screens.content.search;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ContentSearchScreenPresenter extends Presenter<ContentSearchScreenPresenter.View> {

    interface View extends PresenterView {
        void showError(String message);

        void showMessage(String message);

        void showNetworkError();

        void selectFilter(VideoFilter videoFilter);

        void showLoading(boolean loading);

        void showData(List<Content> contents);

        void noMoreItems();

        void clearAllItems();

        void showNoItemsFound();

        void clearMessageText();

        void showSearchInstructions();

        void doItemSelected(Content content);
    }

    void initialise();

    void loadList();

    /**
     * Replaces the presenter's stored types and scopes with the given arrays before requesting the
     * next page.
     */
    void loadList(String[] newTypes, String[] newScopes, String query);

    void refresh();

    void onFilterTypeChanged(VideoFilter filter);

    void searchOpen();

    void searchClosed();

    /**
     * Stores the query even when search is closed, so that refresh can rerun it later.
     */
    void searchText(String query);

    void selectContent(Content content);
}
