/*
 * Defines the contract between the library list presenter and its view. The outer methods are what
 * the fragment calls on user and lifecycle events, such as refresh, paging, filter changes,
 * deletes and results from detail screens. View is what the presenter drives back: content,
 * loading state, messages and navigation. GatedLibraryListView implements View by relaying each
 * call, and LibraryListFragment implements it against the real widgets.
 */
package com.dorrora.android.ui.screens.library.list;

import android.view.MenuItem;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.ui.screens.library.ContentType;
import com.dorrora.android.ui.screens.library.Sort;

import java.util.ArrayList;
import java.util.List;

public interface LibraryListPresenter extends Presenter<LibraryListPresenter.View> {
    void onDeletePost(long id);

    void onUpdateContent(Content content);

    @Deprecated void loadVideos();

    void refresh();

    String getUserId();

    void onFilterChanged(Sort sort, List<ContentType> scopes, ArrayList<Integer> selectedTagIds, String query);

    void createLink(String link);

    void onSearchEnabled(MenuItem menuItem);

    void sendEmail(String email);

    @Deprecated void showVideoDetails(Video video);

    void showContentDetails(Content content);

    void showEmails();

    void showLinks(Message message);

    void showVideoPlaceholderMessage();

    void onShowSavedItems();

    void onShowSharedItems();

    void onShowStarredItems();

    interface View extends PresenterView {

        void showContent(List<Content> content);

        void noMoreVideos();

        void clearAllVideos();

        @Deprecated void showVideos(List<Video> videos);

        void showLoading(boolean isLoading);

        void savedItemsSelected();

        void sharedItemsSelected();

        void starredItemsSelected();

        void showNoContentFound();

        void clearMessageText();

        void showSearchInstructions();

        void showVideoDetails(Video video);

        /**
         * Display contents details into new screen.
         *
         * @param content a selected {@link Content} which details will be displayed.
         */
        void showContentDetails(Content content);

        void updateContentById(Content content);

        void deletePost(long id);
    }

    /**
     * LibraryListFragment calls this with the scope from its arguments in onCreateView, before
     * attachView runs in onViewCreated.
     */
    void initialise(String scope);

    List<Integer> getSelectedTagIds();
}
