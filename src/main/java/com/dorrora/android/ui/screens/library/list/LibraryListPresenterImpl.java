/*
 * Drives the library list screen. It loads paged content for a scope, with sort, content-type and
 * tag filters, through the contents API. While search is open, it runs a separate text search
 * through the videos API. Results, the loading state and errors go to the view and the navigation
 * presenter. initialise must run first: it sets the scope, picks the saved/shared/starred filter
 * stored in user settings, and registers the search and spinner callbacks. contentList, page and
 * totalPages hold the paging state across calls. The presenter registers on the event bus when
 * built and unregisters in destroy.
 */
package com.dorrora.android.ui.screens.library.list;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Contents;
import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.path.video.Videos;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.events.UploadingVideoEvent;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.library.ContentType;
import com.dorrora.android.ui.screens.library.Sort;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.SearchCallback;

import hugo.weaving.DebugLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import timber.log.Timber;

public class LibraryListPresenterImpl extends BasePresenter<LibraryListPresenter.View> implements LibraryListPresenter {

    private final LibraryListPresenter.View view;
    /**
     * Next page number to request, starting at 1. loadVideos advances it only after a non-empty
     * page; refresh, refreshSearch and onFilterChanged reset it to 1.
     */
    private int page = 1;
    /**
     * Taken from the meta of the last successful response. It starts at 1 so that the first
     * request passes the page > totalPages check.
     */
    private int totalPages = 1;
    private final NetworkMonitor networkMonitor;
    private final NavigationScreenPresenter navigationScreenPresenter;
    private final UserSettings userSettings;
    private @Deprecated final VideosApi videosApi;
    private final EventBus eventBus;
    private final ContentsApi contentsApi;
    /**
     * The saved/shared/starred selection, read from user settings at construction and written back
     * on each change. The search request uses its filter name; the paged contents request does not
     * use it.
     */
    private VideoFilter videoFilter;
    /**
     * True between the searchOpen and searchClosed callbacks. While true, loadVideos returns
     * early, and filter changes go through refreshSearch instead of refresh.
     */
    private boolean searchOpen;
    /**
     * Latest search text. It is also sent as the query of the paged contents request and is part
     * of that request's identity hash.
     */
    private String query;
    /**
     * Accumulates every loaded page, so a later initialise or a closed search can show the list
     * again without a new request.
     */
    private List<Content> contentList = new ArrayList<>();
    /**
     * The in-flight paged request. Before a new one starts, the old one is disposed, so at most
     * one is live.
     */
    Disposable disposable;
    private Disposable searchDisposable;
    private String scope;
    private Object object = new Object();
    private final MixpanelController mixpanelController;
    private Video placeholderVideo;
    /**
     * Selected tag ids and content-type names, kept as copy-on-write lists. Content types are
     * stored by their toString form, and both lists are sent comma-joined in the request.
     */
    private final List<Integer> tags;
    private final CopyOnWriteArrayList<String> contentTypes;
    private Sort sort;
    private boolean isVideoApproval;
    private String userId;

    public LibraryListPresenterImpl(@NonNull LibraryListPresenter.View view,
                                    @NonNull NetworkMonitor networkMonitor,
                                    @NonNull NavigationScreenPresenter navigationScreenPresenter,
                                    @NonNull UserSettings userSettings,
                                    @NonNull VideosApi videosApi,
                                    @Nonnull ContentsApi contentsApi, @NonNull EventBus eventBus,
                                    @NonNull MixpanelController mixpanelController, UserPersistence userPersistence) {
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.navigationScreenPresenter = Validate.notNull(navigationScreenPresenter);
        this.userSettings = Validate.notNull(userSettings);
        this.videosApi = Validate.notNull(videosApi);
        this.eventBus = Validate.notNull(eventBus);
        this.contentsApi = contentsApi;
        this.mixpanelController = Validate.notNull(mixpanelController);
        this.videoFilter = userSettings.getVideoFilter();
        eventBus.register(this);
        // Abilities may be null, in which case video approval counts as off. The user id is read
        // once here.
        isVideoApproval = userPersistence.getUserInfo().getUser().getAbilities() != null && userPersistence.getUserInfo().getUser().getAbilities().isVideoApproval();
        userId = userPersistence.getUserInfo().getUser().getId();
        tags = new CopyOnWriteArrayList<>();
        contentTypes = new CopyOnWriteArrayList<>();
        this.sort = Sort.LAST_UPDATED;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void destroy() {
        super.destroy();
        eventBus.unregister(this);
    }

    @Override
    public void initialise(String scope) {
        this.scope = scope;
        List<String> spinnerOptions = new ArrayList<>();
        spinnerOptions.add(VideoFilter.SAVED.getLabel());
        spinnerOptions.add(VideoFilter.SHARED.getLabel());
        spinnerOptions.add(VideoFilter.STARRED.getLabel());
        // The spinner callback maps the chosen index back through VideoFilter.values(), so these
        // options must stay in enum ordinal order.
        navigationScreenPresenter.setTitleOptions(spinnerOptions, videoFilter.ordinal());
        switch (videoFilter) {
            case SAVED:
                this.view.savedItemsSelected();
                break;
            case SHARED:
                this.view.sharedItemsSelected();
                break;
            case STARRED:
                this.view.starredItemsSelected();
                break;
        }
        // On the first initialise the list is empty and a load starts. A later initialise with
        // items already loaded shows them again without a request.
        if (contentList.size() == 0) {
            refresh();
        } else {
            this.view.showContent(contentList);
        }


        // Both callbacks are registered again on each initialise call.
        navigationScreenPresenter.onRegisterSearchCallback(new SearchCallback() {
            @Override
            public void searchOpen() {
                searchOpen = true;
                LibraryListPresenterImpl.this.view.showLoading(false);
                LibraryListPresenterImpl.this.view.clearAllVideos();
                LibraryListPresenterImpl.this.view.showSearchInstructions();
            }

            @Override
            public void searchClosed() {
                searchOpen = false;
                LibraryListPresenterImpl.this.view.showContent(contentList);
                LibraryListPresenterImpl.this.view.clearMessageText();
                // When nothing was loaded before the search opened, the empty message shows and a
                // paged load is retried.
                if (contentList.size() == 0) {
                    LibraryListPresenterImpl.this.view.showNoContentFound();
                    loadVideos();
                }
            }

            @Override
            public void searchText(String text) {
                // The text is stored even while search is closed, so a later refreshSearch or
                // loadVideos sees it.
                query = text;
                if (!searchOpen)
                    return;
                LibraryListPresenterImpl.this.view.showLoading(false);
                LibraryListPresenterImpl.this.view.clearAllVideos();
                // A search needs more than two non-blank characters. For example, "ab" shows the
                // instructions, while "abc" starts a search.
                if (StringUtils.isNotBlank(text) && text.length() > 2) {
                    loadSearchResultsVideos(text);
                } else {
                    LibraryListPresenterImpl.this.view.showSearchInstructions();
                }
            }
        });

        navigationScreenPresenter.onRegisterNavSpinnerCallback(selectedOption -> {
            VideoFilter videoFilter = VideoFilter.values()[selectedOption];
            switch (videoFilter) {
                case SAVED:
                    onShowSavedItems();
                    break;
                case SHARED:
                    onShowSharedItems();
                    break;
                case STARRED:
                    onShowStarredItems();
                    break;
            }

        });
    }

    @Override
    public void onSearchEnabled(MenuItem menuItem) {
        navigationScreenPresenter.onSearchEnabled(menuItem);
    }

    @Override
    public void onDeletePost(long id) {
        view.showLoading(true);
        view.clearMessageText();
        registerDisposable(videosApi.deleteContent(String.valueOf(id))
                .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        view.showLoading(false);
                        view.deletePost(id);
                        // Walks backwards so that removing an item does not shift entries still to
                        // be checked. Ids are compared in string form, and every matching item is
                        // removed.
                        for (int i = contentList.size() - 1; i >= 0; i--) {
                            if (String.valueOf(id).equals(String.valueOf(contentList.get(i).getId()))) {
                                contentList.remove(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Could not load videos/audios");
                        view.showLoading(false);
                        navigationScreenPresenter.onShowError("Could not load videos/audios");
                    }
                }));
    }

    @Override
    public void onShowSavedItems() {
        // Choosing the filter already active does nothing, so picking the current spinner option
        // does not reload.
        if (VideoFilter.SAVED.equals(videoFilter)) {
            return;
        }

        // When offline, the filter stays unchanged and only an error is shown.
        if (this.networkMonitor.isDeviceOnline()) {
            videoFilter = VideoFilter.SAVED;
            userSettings.setVideoFilter(videoFilter);
            view.savedItemsSelected();
            if (searchOpen) {
                refreshSearch();
            } else {
                refresh();
            }
        } else {
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @Override
    public void onShowSharedItems() {
        if (VideoFilter.SHARED.equals(videoFilter)) {
            return;
        }
        if (this.networkMonitor.isDeviceOnline()) {
            videoFilter = VideoFilter.SHARED;
            userSettings.setVideoFilter(videoFilter);
            view.sharedItemsSelected();
            if (searchOpen) {
                refreshSearch();
            } else {
                refresh();
            }
        } else {
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @Override
    public void onShowStarredItems() {
        if (VideoFilter.STARRED.equals(videoFilter)) {
            return;
        }
        if (this.networkMonitor.isDeviceOnline()) {
            videoFilter = VideoFilter.STARRED;
            userSettings.setVideoFilter(videoFilter);
            view.starredItemsSelected();
            if (searchOpen) {
                refreshSearch();
            } else {
                refresh();
            }
        } else {
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @Override
    public void refresh() {
        // Drops all loaded pages and restarts at page 1. When offline, the current list is kept
        // and only the loading indicator is hidden.
        if (networkMonitor.isDeviceOnline()) {
            contentList.clear();
            view.clearAllVideos();
            page = 1;
            loadVideos();
        } else {
            view.showLoading(false);
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    /**
     * Joins with commas and no trailing separator: {"a","b","c"} gives "a,b,c". A null array gives
     * an empty string.
     */
    private String split(String[] array) {
        StringBuilder stringBuilder = new StringBuilder();
        if (array == null) {
            return "";
        }
        for (int i = 0; i < array.length; i++) {
            stringBuilder.append(array[i]);
            if (i != array.length - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void onUpdateContent(Content content) {
        if (content == null)
            return;

        try {
            // Replaces only the first item with the same id and tells the view; content not in the
            // list is ignored. Any exception, such as one from a list item with a null id, is
            // printed and swallowed.
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).getId().equals(content.getId())) {
                    contentList.set(i, content);
                    view.updateContentById(content);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void onFilterChanged(Sort sort, List<ContentType> contentTypes, ArrayList<Integer> tags, String query) {
        // Reloads only when sort, content types, tags or query differ from the stored values.
        // Stored [A,B] with new [A,C] reloads because C is missing, and new [A] reloads on size.
        // Lists of equal size whose entries are all already stored count as unchanged, whatever
        // their order.
        boolean needToReload = false;
        if (sort != this.sort) {
            needToReload = true;
        }
        for (ContentType contentType : contentTypes) {
            if (!this.contentTypes.contains(contentType.toString())) {
                needToReload = true;
                break;
            }
        }
        if (contentTypes.size() != this.contentTypes.size()) {
            needToReload = true;
        }
        for (Integer tag : tags) {
            if (!this.tags.contains(tag)) {
                needToReload = true;
                break;
            }
        }
        if (tags.size() != this.tags.size()) {
            needToReload = true;
        }

        // Null-aware inequality check: null and "x" differ, and two nulls match.
        if ((this.query != null && !this.query.equals(query)) || (this.query == null && query != null) || (this.query != null && query == null)) {
            needToReload = true;
        }
        if (!needToReload)
            return;

        // Stored state is replaced only after a change is found, so a repeated call with the same
        // values leaves the list and paging untouched.
        this.sort = sort;
        this.contentTypes.clear();
        for (ContentType s : contentTypes) {
            this.contentTypes.add(s.toString());
        }
        this.tags.clear();
        for (Integer t : tags) {
            this.tags.add(t);
        }
        contentList.clear();
        page = 1;
        this.query = query;
        view.clearAllVideos();
        loadVideos();

    }

    @Override
    public List<Integer> getSelectedTagIds() {
        return tags;
    }

    @Override
    public void loadVideos() {
        // identifies the request so that stale responses can be ignored
        int hash = String.format("%s%s%d%s", scope, sort, page, query == null ? "" : query).hashCode();
        // No paged loading while search is open. Once past the last page, the view is told nothing
        // more exists; for example, with totalPages 3, page becomes 4 after page 3 loads, so the
        // next call stops here.
        if (searchOpen || page > totalPages) {
            view.noMoreVideos();
            return;
        }
        view.showLoading(true);
        view.clearMessageText();
        Log.d("address_fragment", String.format("fragment %s, scope: %s", this.toString(), scope));
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = contentsApi.getContentSearchResults(page, scope, sort.toString(), TextUtils.join(",", contentTypes), TextUtils.join(",", tags), query)
                .subscribe(new RestEventBiConsumer<Contents, Throwable>() {
                    @Override
                    public void onSuccess(Contents video) {
                        Log.d("feed_loading", String.format("content:%s, scope: %s, sort: %s, page: %d", TextUtils.join(",", contentTypes), scope, sort, page));
                        // The identity is rebuilt from current state when the response arrives. If
                        // scope, sort, page or query changed meanwhile, the hashes differ and the
                        // response is dropped.
                        if (String.format("%s%s%d%s", scope, sort, page, query == null ? "" : query).hashCode() != hash)
                            return;
                        view.showLoading(false);

                        // Updated on every accepted response, including an empty one.
                        totalPages = video.getMeta().getTotalPages();
                        // This local list holds only the new page. It is appended to the field,
                        // and only the new page goes to showContent, so the view adds it to what
                        // it already shows.
                        List<Content> contentList = video.getItems();
                        // An empty page does not advance page, so a retry asks for the same page.
                        if (contentList == null || contentList.size() == 0) {
                            view.showNoContentFound();
                            view.clearAllVideos();
                        } else {
                            LibraryListPresenterImpl.this.contentList.addAll(contentList);
                            Log.d("address_fragment", String.format("contentList address: %s", contentList.toString()));
                            Log.d("address_fragment", String.format("view address: %s", view.toString()));

                            LibraryListPresenterImpl.this.view.clearMessageText();
                            LibraryListPresenterImpl.this.view.showContent(contentList);
                            // Advanced only after a non-empty page is shown, so the next
                            // loadVideos call asks for the following page.
                            ++page;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Could not get library items");
                        view.showLoading(false);
                        navigationScreenPresenter.onShowError("Could not load content");
                    }
                });
        // Also handed to the base presenter's registerDisposable.
        registerDisposable(disposable);
    }


    private void refreshSearch() {
        if (networkMonitor.isDeviceOnline()) {
            contentList.clear();
            view.clearAllVideos();
            page = 1;
            // Same minimum-length rule as the searchText callback, applied to the stored query.
            if (StringUtils.isNotBlank(query) && query.length() > 2) {
                loadSearchResultsVideos(query);
            } else {
                view.showSearchInstructions();
            }
        } else {
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @DebugLog
    private synchronized void loadSearchResultsVideos(String query) {
        view.showLoading(true);
        view.clearMessageText();
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        registerDisposable(searchDisposable = videosApi.getVideoSearchResults(query, videoFilter.getFilterName())
                .subscribe(new RestEventBiConsumer<Videos, Throwable>() {
                    @Override
                    public void onSuccess(Videos videos) {
                        view.showLoading(false);
                        List<Video> videoList = videos.getVideos();
                        if (videoList.size() == 0) {
                            view.showNoContentFound();
                            view.clearAllVideos();
                        } else {
                            view.clearMessageText();
                            view.showVideos(videoList);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Could not load videos/audios");
                        view.showLoading(false);
                        navigationScreenPresenter.onShowError("Could not load videos/audios");
                    }
                }));
    }


    @Override
    public void createLink(String itemId) {

    }

    @Override
    public void sendEmail(String itemId) {

    }


    @Override
    public void showVideoDetails(Video video) {
        // Records the title with the Mixpanel controller before the view opens the details.
        mixpanelController.openVideoDetails(video.getTitle());
        view.showVideoDetails(video);
    }

    @Override
    public void showContentDetails(Content content) {
        view.showContentDetails(content);
    }

    @Override
    public void showVideoPlaceholderMessage() {
        navigationScreenPresenter.onShowMessage("Video is being uploaded");
    }

    @Override
    public void showEmails() {
        navigationScreenPresenter.selectTab(NavigationTab.EMAILS, null);
    }

    @Override
    public void showLinks(Message message) {
        navigationScreenPresenter.selectTab(NavigationTab.LINKS, message);
    }

    @Subscribe
    @DebugLog
    public void onEvent(final UploadingVideoEvent event) {
        // EventBus by default delivers on the posting thread, so the view work is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                switch (event.getState()) {
                    case STARTED:
                        addPlaceholder(event.getTitle(), event.getThumbnailUri());
                        break;
                    case FINISHED:
                        removePlaceholder();
                        break;
                }
            }
        });
    }

    @DebugLog
    private void addPlaceholder(String title, String thumbnailUrl) {
        // Builds a placeholder video marked as a placeholder, then reloads the list from page 1.
        placeholderVideo = new Video();
        placeholderVideo.setTitle("Uploading");
        placeholderVideo.setThumbnailUrl(thumbnailUrl);
        placeholderVideo.setPlaceholder(true);
        refresh();
    }

    @DebugLog
    private void removePlaceholder() {
        // Clears the placeholder and reloads from page 1.
        placeholderVideo = null;
        refresh();
    }

}
