/*
 * Contract between the video search screen and its presenter. The presenter drives listing,
 * paging, searching and filtering, and reports back only through the nested View's show and clear
 * callbacks. The View also receives the chosen video to act on and the filter to select.
 */
package com.dorrora.android.ui.screens.videos.search;

import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface VideoSearchScreenPresenter extends Presenter<VideoSearchScreenPresenter.View> {
    void initialise();
    interface View extends PresenterView {

        void showLoading(boolean pullToRefresh);

        void showData(List<Video> videoList);

        void showError(String errorMessage);

        void showMessage(String message);

        void showNetworkError();

        void showNoItemsFound();

        void clearMessageText();

        void showSearchInstructions();

        void clearAllItems();

        void doItemSelected(Video item);

        void noMoreItems();

        void selectFilter(VideoFilter videoFilter);
    }

    void loadList();

    void selectVideo(Video item);

    void searchText(String query);

    void searchOpen();

    void refresh();

    void searchClosed();

    void onFilterTypeChanged(VideoFilter videoFilter);
}
