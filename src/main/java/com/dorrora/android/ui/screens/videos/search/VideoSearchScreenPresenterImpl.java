/*
 * Presents a paged list of videos for the chosen filter and a separate text search over the same
 * filter, driving the view through its callbacks. Browsing appends each fetched page to videoList
 * and advances page until totalPages is passed. Searching sends results straight to the view
 * without touching that list, so closing the search can show the browse list again. The filter is
 * saved and set on the presenter only by onFilterTypeChanged, which must run before loadList or a
 * search because both read videoFilter. refresh resets paging and reruns whichever mode is active.
 */
package com.dorrora.android.ui.screens.videos.search;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.path.video.Videos;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class VideoSearchScreenPresenterImpl extends BasePresenter<VideoSearchScreenPresenter.View> implements VideoSearchScreenPresenter {
    private final VideoSearchScreenPresenter.View view;
    private final UserSettings userSettings;
    private final NetworkMonitor networkMonitor;
    private final VideosApi videosApi;

    /**
     * Next page to request, starting at 1; it advances only after a non-empty page, so an empty
     * page is requested again on the next load.
     */
    private int page = 1;
    /**
     * Page count last reported by the server; it starts at 1 so the first load is allowed.
     */
    private int totalPages = 1;
    /**
     * True between searchOpen and searchClosed; while set, loadList does not page and refresh
     * reruns the search.
     */
    private boolean searchOpen;
    private VideoFilter videoFilter;
    /**
     * Collects every video loaded by paging, so closing the search can restore the list without a
     * new request unless it is empty.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * Last text given to searchText, kept even while search is closed so a refresh with search
     * open can repeat it.
     */
    private String query;
    /**
     * The search request in flight, disposed when a newer search starts.
     */
    private Disposable searchDisposable;

    public VideoSearchScreenPresenterImpl(@NonNull VideoSearchScreenPresenter.View view,
                                          @NonNull UserSettings userSettings,
                                          @NonNull NetworkMonitor networkMonitor,
                                          @Nonnull VideosApi videosApi) {
        // The cast throws ClassCastException unless the given view also implements GatedView.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.userSettings = userSettings;
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.videosApi = videosApi;
    }

    @Override
    public void initialise() {
        VideoFilter videoFilter = userSettings.getVideoFilter();
        // This does not set the presenter's own videoFilter field; only onFilterTypeChanged does.
        view.selectFilter(videoFilter);
    }

    @Override
    public void loadList() {
        // Example: with totalPages 3, pages 1 to 3 load and page becomes 4, so the next call
        // reports noMoreItems; an open search also lands in that branch.
        if (!searchOpen && page <= totalPages) {
            view.showLoading(true);
            view.clearMessageText();
            registerDisposable(videosApi.getVideos(page, videoFilter.getFilterName())
                                        .subscribe(new RestEventBiConsumer<Videos, Throwable>() {
                                                        @Override
                                                        public void onSuccess(Videos videos) {
                                                            view.showLoading(false);
                                                            // A reported total of 0 with page still 1 makes the
                                                            // next check 1 <= 0 fail, so further calls report no
                                                            // more items.
                                                            totalPages = videos.getMeta().getTotalPages();
                                                            List<Video> videoItems = videos.getVideos();
                                                            if (videoItems.size() == 0) {
                                                                view.showNoItemsFound();
                                                                view.clearAllItems();
                                                            } else {
                                                                videoList.addAll(videoItems);
                                                                view.clearMessageText();
                                                                view.showData(videoItems);
                                                                page++;
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            Timber.e(throwable, "Could not get library items");
                                                            view.showLoading(false);
                                                            view.showError("Could not load videos");
                                                        }
                                                    }
                                        )
            );
        } else {
            view.noMoreItems();
        }
    }

    @Override
    public void refresh() {
        // Offline, the list and paging stay as they were and only an error is shown.
        if(networkMonitor.isDeviceOnline()) {
            videoList.clear();
            view.clearAllItems();
            // Back to the first page; totalPages keeps its old value until the next response
            // replaces it.
            page = 1;
            if(searchOpen) {
                // With search open this repeats the last query instead of paging, so videoList
                // stays empty until searchClosed finds it empty and reloads.
                searchText(query);
            }
            else {
                loadList();
            }
        } else {
            view.showLoading(false);
            view.showError("No internet connection");
        }
    }

    @Override
    public void onFilterTypeChanged(VideoFilter videoFilter) {
        // Persisted before the reload; if the device is offline the new filter is still stored and
        // set, and only the error is shown.
        userSettings.setVideoFilter(videoFilter);
        this.videoFilter = videoFilter;
        refresh();
    }

    @Override
    public void searchOpen() {
        // Hides the browse list and shows instructions until searchText gets a long enough query;
        // videoList itself is kept.
        searchOpen = true;
        view.showLoading(false);
        view.clearAllItems();
        view.showSearchInstructions();
    }

    @Override
    public void searchClosed() {
        searchOpen = false;
        // Shows the accumulated paged list again, requesting it anew only when it is empty.
        view.clearAllItems();
        view.showData(videoList);
        view.clearMessageText();
        // Example: a refresh during search cleared videoList and set page to 1, so closing the
        // search lands here and loadList fetches page 1 again.
        if(videoList.size() == 0) {
            view.showNoItemsFound();
            loadList();
        }
    }

    @Override
    public void searchText(String query) {
        this.query = query;
        // The query is stored before this return, so a later refresh with search open repeats it.
        if(!searchOpen) return;
        view.showLoading(false);
        view.clearAllItems();

        // Needs more than two characters and at least one non-space: "ab" shows instructions,
        // "abc" searches, and " ab" also searches because the space counts toward the length.
        if(StringUtils.isNotBlank(query) && query.length()>2) {
            loadSearchResultsVideos(query);
        }
        else {
            view.showSearchInstructions();
        }
    }

    @Override
    public void selectVideo(Video video) {
        view.doItemSelected(video);
    }

    /**
     * Synchronized, so disposing the old search and storing the new subscription happen as one
     * step when called from several threads.
     */
    private synchronized void loadSearchResultsVideos(String searchQuery) {
        view.showLoading(true);
        view.clearMessageText();
        if (searchDisposable != null) {
            // Disposing the earlier search stops its response from reaching the view after a newer
            // query has been sent.
            searchDisposable.dispose();
        }
        // Results go straight to the view and are not added to videoList, so they never mix into
        // the browse list.
        registerDisposable(searchDisposable = videosApi.getVideoSearchResults(searchQuery, videoFilter.getFilterName())
                                   .subscribe(new RestEventBiConsumer<Videos, Throwable>() {
                                                   @Override
                                                   public void onSuccess(Videos videos) {
                                                       view.showLoading(false);
                                                       List<Video> videoItems = videos.getVideos();
                                                       if(videoItems.size() == 0){
                                                           view.showNoItemsFound();
                                                           view.clearAllItems();
                                                       }
                                                       else {
                                                           view.clearMessageText();
                                                           view.showData(videoItems);
                                                       }
                                                   }

                                                   @Override
                                                   public void onError(Throwable throwable) {
                                                       Timber.e(throwable, "Could not load videos/audios");
                                                       view.showLoading(false);
                                                       view.showError("Could not load videos");
                                                   }
                                               }
                                   )
        );
    }
}
