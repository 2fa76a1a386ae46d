/*
 * Drives the landing page selection screen by paging through page layouts for the chosen filter,
 * keeping the loaded ones in memory, and running a separate text search whose results are shown
 * but not kept. Browse paging uses page and totalPages and accumulates into pageLayouts. Search
 * uses searchPage and totalSearchPages, and each request is tagged with searchGeneration so late
 * responses for an older query are dropped. While search is open, loadPageLayouts only reports
 * that there are no more pages, and closing search redraws the stored browse list.
 */
package com.dorrora.android.ui.screens.landingpage;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.api.path.pagelayouts.PageLayouts;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class LandingPageSelectionScreenPresenterImpl extends BasePresenter<LandingPageSelectionScreenPresenter.View>
        implements LandingPageSelectionScreenPresenter {

    private final NetworkMonitor networkMonitor;

    private final PageLayoutsApi pageLayoutsApi;

    private final LandingPageSelectionScreenPresenter.View view;

    private int page = 1;

    /**
     * Last page count reported by the server; it starts at 1 so the first request is allowed. For
     * example, with totalPages 3, requests stop once page becomes 4.
     */
    private int totalPages = 1;

    private int searchPage = 1;

    private int totalSearchPages = 1;

    /**
     * Bumped whenever the query changes or search closes; a search response from an older
     * generation is not shown.
     */
    private int searchGeneration;

    /**
     * Null until initialise or onLandingPageTypeChanged sets it. Both loaders read its filter
     * name, so neither must run before one of those calls.
     */
    private PageLayoutFilter pageLayoutFilter;

    /**
     * Browse results accumulated across pages. Search results are never added here, which is why
     * closing search can redisplay this list.
     */
    private List<PageLayout> pageLayouts = new ArrayList<>();

    private boolean searchOpen;

    private String query;

    public LandingPageSelectionScreenPresenterImpl(@NonNull LandingPageSelectionScreenPresenter.View view, @NonNull NetworkMonitor networkMonitor, @NonNull PageLayoutsApi pageLayoutsApi) {
        // The cast requires the injected view to also implement GatedView; otherwise construction
        // throws ClassCastException.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.pageLayoutsApi = Validate.notNull(pageLayoutsApi);
    }

    @Override
    public void initialise() {
        pageLayoutFilter = PageLayoutFilter.MY;
        view.selectLandingPage(pageLayoutFilter);
        // Re-shows any layouts this presenter already holds. Nothing is requested here, so the
        // first load needs refresh or loadPageLayouts.
        if (pageLayouts.size() != 0) {
            view.showPageLayouts(pageLayouts);
        }
    }

    @Override
    public void searchOpen() {
        searchOpen = true;
        view.showLoading(false);
        view.clearAllPageLayouts();
        view.showSearchInstructions();
        searchPage = 1;
        totalSearchPages = 1;
    }

    @Override
    public void searchClosed() {
        searchOpen = false;
        // Invalidates any search request still in flight, so its result cannot overwrite the
        // browse list shown next.
        searchGeneration++;
        view.clearAllPageLayouts();
        view.showLoading(false);
        view.showPageLayouts(pageLayouts);
        view.clearMessageText();
        if (pageLayouts.size() == 0) {
            view.showNoPageLayoutsFound();
        }
    }

    @Override
    public void searchText(String text) {
        this.query = text;
        // Bumped even while search is closed, so every text change invalidates outstanding
        // responses.
        searchGeneration++;
        if (!searchOpen) {
            return;
        }
        view.showLoading(false);
        view.clearAllPageLayouts();
        // Searches only for non-blank queries of three or more characters. For example, "ab" shows
        // the instructions and "abc" requests page 1.
        if (StringUtils.isNotBlank(query) && query.length() > 2) {
            searchPage = 1;
            loadSearchResultsPageLayout(this.query);
        } else {
            view.showSearchInstructions();
        }
    }

    @Override
    public void onPageLayoutSelected(PageLayout pageLayout) {
        view.onPageLayoutSelected(pageLayout);
    }

    @Override
    public void onLandingPageTypeChanged(PageLayoutFilter pageLayoutFilter) {
        this.pageLayoutFilter = pageLayoutFilter;
        refresh();
    }

    @Override
    public void refresh() {
        // Offline, the list and page counter are kept and only an error is shown. Online, the
        // stored list and the screen are both cleared before page 1 is requested.
        if (networkMonitor.isDeviceOnline()) {
            pageLayouts.clear();
            view.clearAllPageLayouts();
            this.page = 1;
            loadPageLayouts();
        } else {
            view.showLoading(false);
            view.showError("No internet connection");
        }
    }

    @Override
    public void loadPageLayouts() {
        // Browse paging is suspended while search is open; page > totalPages means the last page
        // was already loaded.
        if (searchOpen || page > totalPages) {
            view.noMorePageLayouts();
            return;
        }

        view.showLoading(true);
        view.clearMessageText();

        registerDisposable(pageLayoutsApi.getPageLayouts(page, pageLayoutFilter.getFilterName(), "created_at", null)
                .subscribe(new RestEventBiConsumer<PageLayouts, Throwable>() {
                    @Override
                    public void onSuccess(PageLayouts pageLayouts) {
                        view.showLoading(false);
                        // The total is taken from each response, so later calls can stop at the
                        // last page.
                        totalPages = pageLayouts.getMeta().getTotalPages();
                        List<PageLayout> newPageLayouts = pageLayouts.getPageLayouts();
                        // An empty page leaves page unchanged, so the next call asks for the same
                        // page again.
                        if (newPageLayouts.size() == 0) {
                            view.showNoPageLayoutsFound();
                            view.clearAllPageLayouts();
                        } else {
                            LandingPageSelectionScreenPresenterImpl.this.pageLayouts.addAll(newPageLayouts);
                            view.clearMessageText();
                            view.showPageLayouts(newPageLayouts);
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d(throwable, "Could not load page layouts");
                        view.showLoading(false);
                        view.showError("Could not load page layouts");
                    }
                }));

    }

    @DebugLog
    private synchronized void loadSearchResultsPageLayout(String text) {
        if (searchPage > totalSearchPages) {
            view.noMorePageLayouts();
            return;
        }

        view.showLoading(true);
        view.clearMessageText();

        // Captures the generation at request time. Both callbacks compare it with the current
        // value and ignore the response if the search text changed or search closed in the
        // meantime.
        final int generation = searchGeneration;
        registerDisposable(pageLayoutsApi.getPageLayouts(searchPage, pageLayoutFilter.getFilterName(), "created_at", text)
                .doOnSuccess(pageLayouts -> {
                    if (generation != searchGeneration) {
                        return;
                    }
                    view.showLoading(false);
                    totalSearchPages = pageLayouts.getMeta().getTotalPages();

                    List<PageLayout> newPageLayouts = pageLayouts.getPageLayouts();
                    if (newPageLayouts.size() == 0) {
                        view.showNoPageLayoutsFound();
                        view.clearAllPageLayouts();
                    } else {
                        view.clearMessageText();
                        view.showPageLayouts(newPageLayouts);
                        searchPage++;
                    }
                })
                .doOnError(throwable -> {
                    Timber.d(throwable, "Could not load page layouts");
                    if (generation != searchGeneration) {
                        return;
                    }
                    view.showLoading(false);
                    view.showError("Could not load page layouts");
                })
                .subscribe(result -> { }, throwable -> { }));
    }

}
