/*
 * Drives a paged list of scripts for one of three filters, keeps the loaded pages in memory and
 * pushes them to a view. Filter switches, pull-to-refresh and search all work the same way: they
 * reset the cache, the page counter and the in-flight flag, and bump a generation counter. Then
 * they call loadScripts, which fetches the next page through the scripts API. Each response checks
 * the generation it was requested under, so late answers for an older list are dropped. The chosen
 * filter is read from user settings and written back to them, and the navigation presenter hosts
 * the filter spinner and shows errors.
 */
package com.dorrora.android.ui.screens.scripts.list;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.api.path.scripts.Scripts;
import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import retrofit2.Response;

import timber.log.Timber;

public class ScriptListPresenterImpl extends BasePresenter<ScriptListPresenter.View> implements ScriptListPresenter {

    private final View view;
    private final NetworkMonitor networkMonitor;
    private final NavigationScreenPresenter navigationScreenPresenter;
    private final UserSettings userSettings;
    private final ScriptsApi scriptsApi;

    /**
     * Passed with every showScripts call so the view can draw rows for users with or without
     * script approval.
     */
    private boolean isScriptApproval;

    /**
     * Search text sent with every page request. It is null until search is first called, and it
     * stays in effect across refresh and filter changes.
     */
    private String query;
    /**
     * Next page to request, counted from 1. It advances only after a non-empty page arrives.
     */
    private int page = 1;

    /**
     * Page count from the latest response. It is kept across resets, and loadScripts compares page
     * against it before each request.
     */
    private int totalPages = 1;

    /**
     * Every script loaded for the current filter and query, in arrival order. When it is not
     * empty, initialise can redraw the list without a request.
     */
    private List<Script> scriptList = new ArrayList<>();
    /**
     * Set when a request is subscribed. While set, further loadScripts calls return early, so
     * scrolling cannot request the same page twice.
     */
    private boolean inProgress;
    /**
     * Advanced whenever the list is reset, so responses to requests made before the reset are ignored.
     */
    private int requestGeneration;
    /**
     * Current filter. Its ordinal is the spinner position, and its getFilter value goes to the
     * API.
     */
    private ScriptFilter scriptFilter;

    public ScriptListPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor,
                                   @NonNull NavigationScreenPresenter navigationScreenPresenter,
                                   @NonNull UserSettings userSettings, @NonNull ScriptsApi scriptsApi,
                                   UserPersistence userPersistence) {
        // The base presenter takes a GatedView, so the view passed in must also implement it or
        // this cast throws ClassCastException.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.navigationScreenPresenter = Validate.notNull(navigationScreenPresenter);
        this.userSettings = Validate.notNull(userSettings);
        this.scriptsApi = Validate.notNull(scriptsApi);
        this.scriptFilter = userSettings.getScriptFilter();
        // A user whose abilities object is null is treated as having no script approval.
        this.isScriptApproval = userPersistence.getUserInfo().getUser().getAbilities() == null ? false : userPersistence.getUserInfo().getUser().getAbilities().isScriptApproval();
    }

    @Override
    public void initialise() {
        // Labels are added in the order MY, SHARED, FAVORITE, and the selected index is the
        // filter's ordinal. The spinner callback below maps a position back through
        // ScriptFilter.values(), so this list must follow the enum's declaration order.
        List<String> scriptFilters = new ArrayList<>();
        scriptFilters.add(ScriptFilter.MY.getLabel());
        scriptFilters.add(ScriptFilter.SHARED.getLabel());
        scriptFilters.add(ScriptFilter.FAVORITE.getLabel());
        navigationScreenPresenter.setTitleOptions(scriptFilters, scriptFilter.ordinal());

        switch (scriptFilter) {
            case MY:
                view.savedItemsSelected();
                break;
            case FAVORITE:
                view.starredItemsSelected();
                break;
            case SHARED:
                view.sharedItemsSelected();
                break;
        }

        // An empty cache means nothing has been loaded yet, so page 1 is fetched. Otherwise the
        // view is cleared and the cached scripts are redrawn in one call, for example when the
        // screen resumes.
        if (scriptList.size() == 0) {
            refresh();
        } else {
            this.view.clearAllScripts();
            this.view.showScripts(scriptList, this.isScriptApproval);
        }

        // Spinner positions are turned into filters and routed through the same handlers as direct
        // calls, so picking the active filter again does nothing.
        navigationScreenPresenter.onRegisterNavSpinnerCallback(position -> {
            ScriptFilter scriptFilter = ScriptFilter.values()[position];
            switch (scriptFilter) {
                case MY:
                    onShowSavedItems();
                    break;
                case FAVORITE:
                    onShowStarredItems();
                    break;
                case SHARED:
                    onShowSharedItems();
                    break;
            }
        });
    }

    @Override
    public void onShowSavedItems() {
        // Selecting the active filter is a no-op. When offline, the filter stays unchanged and
        // only an error is shown. Otherwise the choice is saved to user settings before the list
        // reloads.
        if (ScriptFilter.MY.equals(scriptFilter)) {
            return;
        }

        if (!networkMonitor.isDeviceOnline()) {
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }

        scriptFilter = ScriptFilter.MY;
        userSettings.setScriptFilter(scriptFilter);
        view.savedItemsSelected();
        refresh();
    }

    @Override
    public void onShowSharedItems() {
        // Same rules as onShowSavedItems, for the shared filter.
        if (ScriptFilter.SHARED.equals(scriptFilter)) {
            return;
        }

        if (!networkMonitor.isDeviceOnline()) {
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }

        scriptFilter = ScriptFilter.SHARED;
        userSettings.setScriptFilter(scriptFilter);
        view.sharedItemsSelected();
        refresh();
    }

    @Override
    public void onShowStarredItems() {
        // Same rules as onShowSavedItems, for the favorite filter.
        if (ScriptFilter.FAVORITE.equals(scriptFilter)) {
            return;
        }

        if (!networkMonitor.isDeviceOnline()) {
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }

        scriptFilter = ScriptFilter.FAVORITE;
        userSettings.setScriptFilter(scriptFilter);
        view.starredItemsSelected();
        refresh();
    }

    @Override
    public void refresh() {
        // Resets paging and raises the generation so any request still running for the old list is
        // ignored. inProgress is cleared for the same reason, so the new page-1 request starts at
        // once.
        if (networkMonitor.isDeviceOnline()) {
            scriptList.clear();
            view.clearAllScripts();
            page = 1;
            requestGeneration++;
            inProgress = false;
            loadScripts();
        } else {
            // When offline, the cached list and page stay as they are, and the loading indicator
            // is turned off.
            view.showLoading(false);
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @Override
    public void search(String query) {
        // Same reset as refresh but without the connectivity check.
        scriptList.clear();
        view.clearAllScripts();
        this.query = query;
        this.page = 1;
        requestGeneration++;
        inProgress = false;
        loadScripts();
    }

    @Override
    public void loadScripts() {
        // Example: with totalPages 3, pages 1 to 3 load and page becomes 4, so the next call
        // reports the end instead of sending a request.
        if (page > totalPages) {
            view.noMoreScripts();
            return;
        }

        // A request is already running. The reset methods clear this flag first, so they are never
        // blocked by it.
        if (inProgress) {
            return;
        }

        // Captured so the callbacks can tell whether the list was reset while this request was in
        // flight.
        final int generation = requestGeneration;
        // The disposable is handed to the base presenter. The in-flight flag, message text and
        // loading indicator are all set on subscribe, before any response.
        registerDisposable(
                scriptsApi.getScripts(page, scriptFilter.getFilter(), "created_at", query)
                        .doOnSubscribe(disposable -> inProgress = true)
                        .doOnSubscribe(disposable -> view.clearMessageText())
                        .doOnSubscribe(disposable -> view.showLoading(true))
                        .doOnSuccess(scripts -> {
                            // Only a request of the current generation may clear the flag. A stale
                            // success must not release the guard held by a newer request.
                            if (generation == requestGeneration) {
                                inProgress = false;
                            }
                        })
                        .subscribe(new RestEventBiConsumer<Scripts, Throwable>() {
                            @Override
                            public void onSuccess(Scripts scripts) {
                                if (generation != requestGeneration) {
                                    return;
                                }

                                view.showLoading(false);

                                // The page count is taken from every response, including empty
                                // ones.
                                totalPages = scripts.getMeta().getTotalPages();

                                List<Script> newScripts = scripts.getScripts();

                                // An empty page shows the no-results message and empties the view.
                                // page is not advanced, and scriptList is left as it is.
                                if (newScripts.size() == 0) {
                                    view.showNoScriptsFound();
                                    view.clearAllScripts();
                                } else {
                                    // Only the new page goes to the view, which appends it. The
                                    // full list is kept here for redraws.
                                    scriptList.addAll(newScripts);

                                    view.clearMessageText();
                                    view.showScripts(newScripts, isScriptApproval);
                                    page++;
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (generation != requestGeneration) {
                                    return;
                                }
                                // On failure page is unchanged, so the next loadScripts call
                                // retries the same page.
                                inProgress = false;
                                view.showLoading(false);
                                Timber.e(throwable, "Could not get script items");
                                navigationScreenPresenter.onShowError("Could not get script items");
                            }
                        })
        );
    }


    @Override
    public void showScriptDetails(Script script) {
        view.showScriptDetails(script);
    }

    @Override
    public void createScript() {
        view.createScript();
    }

    @Override
    public void editScript(Script script) {
        view.editScript(script);
    }

    @Override
    public void deleteScript(String scriptId) {
        // isSuccessful covers HTTP 2xx. A success reloads the whole list from page 1 under the
        // current filter and query, while a non-2xx status is logged with its code. Transport
        // failures arrive in onError.
        registerDisposable(
                scriptsApi.deleteScript(scriptId)
                        .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
                            @Override
                            public void onSuccess(Response<Void> responseVoidResponse) {
                                if (responseVoidResponse.isSuccessful()) {
                                    refresh();
                                } else {
                                    Timber.e("Could not delete script: %d", responseVoidResponse.code());
                                    navigationScreenPresenter.onShowError("Could not delete script");
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Timber.e(throwable, "Could not delete script");
                                navigationScreenPresenter.onShowError("Could not delete script");
                            }
                        })
        );
    }
}
