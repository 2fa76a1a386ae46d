/*
 * Loads content page by page from ContentsApi and separately runs one-page searches, pushing
 * results, loading state and messages to the screen's View. Browsed pages accumulate in
 * contentList so that closing search can restore them. The searchOpen flag decides between
 * browsing and searching: loadList does nothing while it is set, and searchText does nothing while
 * it is clear. Changing the filter changes the scope and calls refresh, which resets paging and
 * reloads in the current mode.
 */
package com.dorrora.android.ui.screens.content.search;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Contents;
import com.dorrora.android.api.path.content.ContentsApi;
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

public class ContentSearchScreenPresenterImpl extends BasePresenter<ContentSearchScreenPresenter.View>
        implements ContentSearchScreenPresenter {

    private final ContentSearchScreenPresenter.View view;
    private final UserSettings userSettings;
    private final NetworkMonitor networkMonitor;
    private final ContentsApi contentsApi;

    /**
     * Next page to request, starting at 1. Each successful response sets totalPages from its meta,
     * and loadList stops fetching once page exceeds totalPages.
     */
    private int page = 1;
    private int totalPages = 1;
    /**
     * Every non-empty browsed page is appended here; refresh clears it and searchClosed redisplays
     * it.
     */
    private List<Content> contentList = new ArrayList<>();

    private boolean searchOpen;
    private VideoFilter videoFilter;
    private final String sort = "updated_at";
    private String[] types;
    /**
     * Defaults to "my"; onFilterTypeChanged switches to "shared_with_me" for the shared filter.
     */
    private String[] scopes = new String[]{"my"};
    private String query;
    /**
     * Holds the latest search subscription so that a newer search can dispose it before starting.
     */
    private Disposable searchDisposable;

    public ContentSearchScreenPresenterImpl(@NonNull ContentSearchScreenPresenter.View view,
            @NonNull UserSettings userSettings,
            @NonNull NetworkMonitor networkMonitor,
            @Nonnull ContentsApi libraryItemsApi,
            String type) {
        // The view must also be a GatedView, or this cast throws.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.userSettings = userSettings;
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.contentsApi = libraryItemsApi;
        this.types = new String[]{type};
    }

    @Override
    public void initialise() {
        VideoFilter videoFilter = userSettings.getVideoFilter();
        view.selectFilter(videoFilter);
    }

    @Override
    @Deprecated
    public void loadList() {
        loadList(types, scopes, null);
    }

    /**
     * Joins with commas and no trailing separator: {"video","image"} gives "video,image", {} gives
     * "", and null gives "".
     */
    private String split(String[] strings) {
        StringBuilder builder = new StringBuilder();
        if (strings == null) {
            return "";
        }
        for (int x = 0; x < strings.length; x++) {
            builder.append(strings[x]);
            if (x != strings.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void loadList(String[] newTypes, String[] newScopes, String query) {
        // Example: with totalPages 3 and three pages loaded, page is 4, so the next call goes to
        // noMoreItems and makes no request.
        if (!searchOpen && page <= totalPages) {
            // Copies the arrays so the caller's later changes do not reach the stored types and
            // scopes; both arguments must be non-null.
            types = new String[newTypes.length];
            System.arraycopy(newTypes, 0, types, 0, newTypes.length);
            scopes = new String[newScopes.length];
            System.arraycopy(newScopes, 0, scopes, 0, newScopes.length);
            view.showLoading(true);
            view.clearMessageText();

            // These locals shadow the fields and carry the comma-joined forms the API takes.
            String types = split(newTypes);
            String scopes = split(newScopes);

            registerDisposable(contentsApi
                    .getContentSearchResults(page, scopes, sort, types, query)
                    .subscribe(new RestEventBiConsumer<Contents, Throwable>() {
                        @Override
                        public void onSuccess(Contents contents) {
                            view.showLoading(false);
                            // totalPages is taken from every successful response, including an
                            // empty one.
                            totalPages = contents.getMeta().getTotalPages();
                            List<Content> itemList = contents.getItems();

                            if (itemList == null || itemList.size() == 0) {
                                view.showNoItemsFound();
                                view.clearAllItems();
                            } else {
                                contentList.addAll(itemList);
                                view.clearMessageText();
                                view.showData(itemList);
                                // page advances only after a non-empty page, so an empty result
                                // leaves it unchanged.
                                page++;
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Timber.e(throwable, "Could not get library items");
                            view.showLoading(false);
                            view.showError("Could not load videos");

                        }
                    }));
        } else {
            view.noMoreItems();
        }
    }

    @Override
    public void refresh() {
        if (networkMonitor.isDeviceOnline()) {
            contentList.clear();
            view.clearAllItems();
            page = 1;
            if (searchOpen) {
                searchText(query);
            } else {
                loadList(types, scopes, null);
            }
        } else {
            view.showLoading(false);
            view.showError("No internet connection");
        }
    }

    @Override
    public void onFilterTypeChanged(VideoFilter videoFilter) {
        this.videoFilter = videoFilter;
        // Only the filter name "shared" selects the shared scope; every other filter selects "my".
        if (videoFilter.getFilterName().equals("shared")) {
            scopes = new String[]{"shared_with_me"};
        } else {
            scopes = new String[]{"my"};
        }

        refresh();
    }

    @Override
    public void searchOpen() {
        searchOpen = true;
        view.showLoading(false);
        view.clearAllItems();
        view.showSearchInstructions();
    }

    /**
     * Restores the cached pages. If nothing is cached, it shows the no-items text and starts a
     * load with the current types and scopes.
     */
    @Override
    public void searchClosed() {
        searchOpen = false;
        view.clearAllItems();
        view.showData(contentList);
        view.clearMessageText();
        if (contentList.size() == 0) {
            view.showNoItemsFound();
            loadList(types, scopes, null);
        }
    }

    @Override
    public void searchText(String query) {
        this.query = query;
        if (!searchOpen) {
            return;
        }

        view.showLoading(false);
        view.clearAllItems();

        // The query needs more than two characters and must not be blank: "ab" shows instructions,
        // while "abc" searches.
        if (StringUtils.isNotBlank(query) && query.length() > 2) {
            loadSearchResultsContents(query);
        } else {
            view.showSearchInstructions();
        }
    }

    @Override
    public void selectContent(Content content) {
        view.doItemSelected(content);
    }

    /**
     * Searches request page 1 and leave page, totalPages and contentList untouched, so search
     * results are not paged and do not mix with browsed pages.
     */
    private synchronized void loadSearchResultsContents(String query) {
        view.showLoading(true);
        view.clearMessageText();

        String types = split(this.types);
        String scopes = split(this.scopes);

        // Disposing the previous search keeps a slower earlier response from overwriting the
        // results of the newer query.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        registerDisposable(searchDisposable = contentsApi
                .getContentSearchResults(1, scopes, sort, types, query)
                .subscribe(new RestEventBiConsumer<Contents, Throwable>() {
                    @Override
                    public void onSuccess(Contents contents) {
                        view.showLoading(false);

                        List<Content> itemList = contents.getItems();
                        if (itemList == null || itemList.size() == 0) {
                            view.showNoItemsFound();
                            view.clearAllItems();
                        } else {
                            view.clearMessageText();
                            view.showData(itemList);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Could not load videos/audios");
                        view.showLoading(false);
                        view.showError("Could not load videos");
                    }
                }));
    }
}
