/*
 * Drives a paged list of scripts for one of three filters, fetching pages from ScriptsApi through
 * RxJava and pushing results to the view. initialise builds the title spinner, restores the saved
 * filter from UserSettings, and then either loads page one or redraws the cached list. Filter
 * switches and refresh reset paging and call loadScripts, which adds one page per successful
 * response. The fields page, totalPages, scriptList and loadDisposable are shared between these
 * methods and the asynchronous callbacks. Deleting a script reloads the list from page one when
 * the server accepts it.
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
import com.dorrora.android.services.usersettings.UserSettings;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import retrofit2.Response;

import timber.log.Timber;

public class ScriptListScreenPresenterImpl extends BasePresenter<ScriptListScreenPresenter.View> implements ScriptListScreenPresenter {
  private final ScriptListScreenPresenter.View view;
  private final NetworkMonitor networkMonitor;
  private final UserSettings userSettings;
  private final ScriptsApi scriptsApi;
  /**
   * Fixed at construction. When true, pages come from getApprovedScripts instead of getScripts,
   * and the flag is also passed to the view with each batch.
   */
  private final boolean isShowApprovedScripts;

  /**
   * page is the next page to request, starting at 1. totalPages also starts at 1 so the first load
   * is allowed before the server has reported a count.
   */
  private int page = 1;
  private int totalPages = 1;
  /**
   * Collects every script loaded so far, so initialise can redraw the list without a network call
   * when the presenter outlives its view.
   */
  private List<Script> scriptList = new ArrayList<>();
  private ScriptFilter scriptFilter;
  /**
   * Subscription of the latest page request. loadScripts checks it to avoid overlapping requests,
   * and refresh disposes it before starting again.
   */
  private Disposable loadDisposable;

  /**
   * Behaves like the five-argument constructor with isShowApprovedScripts set to false.
   */
  public ScriptListScreenPresenterImpl(@NonNull ScriptListScreenPresenter.View view,
                                       @NonNull NetworkMonitor networkMonitor,
                                       @NonNull UserSettings userSettings,
                                       @NonNull ScriptsApi scriptsApi) {
    super((GatedView) view);
    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.userSettings = Validate.notNull(userSettings);
    this.scriptsApi = Validate.notNull(scriptsApi);
    // The filter the user last picked is read once here and becomes the starting selection.
    this.scriptFilter = userSettings.getScriptFilter();
    this.isShowApprovedScripts = false;
  }

  public ScriptListScreenPresenterImpl(@NonNull ScriptListScreenPresenter.View view,
                                       @NonNull NetworkMonitor networkMonitor,
                                       @NonNull UserSettings userSettings,
                                       @NonNull ScriptsApi scriptsApi, boolean isShowApprovedScripts) {
    super((GatedView) view);
    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.userSettings = Validate.notNull(userSettings);
    this.scriptsApi = Validate.notNull(scriptsApi);
    this.scriptFilter = userSettings.getScriptFilter();
    this.isShowApprovedScripts = isShowApprovedScripts;
  }

  @Override
  public void initialise() {
    // Spinner positions are turned back into filters with ScriptFilter.values()[i] below. These
    // labels must therefore be added in the enum's declaration order, so that position and ordinal
    // match.
    List<String> options = new ArrayList<>();
    options.add(ScriptFilter.MY.getLabel());
    options.add(ScriptFilter.SHARED.getLabel());
    options.add(ScriptFilter.FAVORITE.getLabel());
    view.setTitleOptions(options, scriptFilter.ordinal());

    switch (scriptFilter) {
      case MY:
        view.savedItemsSelected();
        break;
      case SHARED:
        view.sharedItemsSelected();
        break;
      case FAVORITE:
        view.starredItemsSelected();
        break;
    }

    // An empty cache means nothing has been loaded yet, or the last load found nothing, so the
    // list is fetched from page one. Otherwise the view is cleared and the cached scripts are
    // shown again.
    if (scriptList.size() == 0) {
      refresh();
    } else {
      view.clearAllScripts();
      view.showScripts(scriptList, isShowApprovedScripts);
    }

    // Each spinner position maps to a filter-change method. Picking the filter that is already
    // active does nothing there, so it causes no reload.
    view.registerNavSpinnerCallback((i) -> {
        ScriptFilter item = ScriptFilter.values()[i];
        switch (item) {
          case MY:
            onShowSavedItems();
            break;
          case SHARED:
            onShowSharedItems();
            break;
          case FAVORITE:
            onShowStarredItems();
            break;
        }
    });
  }

  @Override
  public void onShowSavedItems() {
    // Picking the active filter again does nothing. When offline, the old filter stays and only an
    // error is shown. The field is set before refresh because loadScripts reads scriptFilter to
    // build the request.
    if (ScriptFilter.MY.equals(scriptFilter)) {
      return;
    }
    if (!networkMonitor.isDeviceOnline()) {
      view.showError("No internet connection");
      return;
    }

    scriptFilter = ScriptFilter.MY;
    userSettings.setScriptFilter(ScriptFilter.MY);
    view.savedItemsSelected();
    refresh();
  }

  @Override
  public void onShowSharedItems() {
    // Same guards and order of steps as onShowSavedItems, for the shared filter.
    if (ScriptFilter.SHARED.equals(scriptFilter)) {
      return;
    }
    if (!networkMonitor.isDeviceOnline()) {
      view.showError("No internet connection");
      return;
    }

    scriptFilter = ScriptFilter.SHARED;
    userSettings.setScriptFilter(ScriptFilter.SHARED);
    view.sharedItemsSelected();
    refresh();
  }

  @Override
  public void onShowStarredItems() {
    // Same guards and order of steps as onShowSavedItems, for the favourite filter.
    if (ScriptFilter.FAVORITE.equals(scriptFilter)) {
      return;
    }
    if (!networkMonitor.isDeviceOnline()) {
      view.showError("No internet connection");
      return;
    }

    scriptFilter = ScriptFilter.FAVORITE;
    userSettings.setScriptFilter(ScriptFilter.FAVORITE);
    view.starredItemsSelected();
    refresh();
  }

  @Override
  public void refresh() {
    // When offline, the current list stays in place; the loading indicator is stopped and an error
    // is shown.
    if (networkMonitor.isDeviceOnline()) {
      // Disposing the current request lets the guard in loadScripts pass, and stops a late page
      // for the old filter from being added to the new list.
      if (loadDisposable != null) {
        loadDisposable.dispose();
      }
      scriptList.clear();
      view.clearAllScripts();
      page = 1;
      loadScripts();
    } else {
      view.showLoading(false);
      view.showError("No internet connection");
    }
  }

  @Override
  public void loadScripts() {
    // Returns while the previous subscription is not yet disposed, so repeated calls do not
    // request the same page twice.
    if (loadDisposable != null && !loadDisposable.isDisposed()) {
      return;
    }
    // Example: once the server reports totalPages 3 and three pages have loaded, page is 4, so the
    // next call only tells the view there is nothing more.
    if (page > totalPages) {
      view.noMoreScripts();
      return;
    }

    view.showLoading(true);
    view.clearMessageText();

    // The request carries the page number, the current filter's value and the fixed string
    // created_at.
    Single<Scripts> call = isShowApprovedScripts ? scriptsApi.getApprovedScripts(page, scriptFilter.getFilter(), "created_at") :
    scriptsApi.getScripts(page, scriptFilter.getFilter(), "created_at");
    // The disposable is registered with the base presenter and also kept in loadDisposable for the
    // guard above.
    registerDisposable(loadDisposable = call.doOnSubscribe(disposable -> view.clearMessageText())
        .doOnSubscribe(disposable -> view.showLoading(true))
        .subscribe(new RestEventBiConsumer<Scripts, Throwable>() {
          @Override
          public void onSuccess(Scripts result) {
            view.showLoading(false);
            // totalPages is updated from every response's meta, so the page limit follows the
            // server.
            totalPages = result.getMeta().getTotalPages();
            List<Script> scripts = result.getScripts();
            // An empty page shows the no-results state, clears the view and leaves page unchanged.
            if (scripts.size() == 0) {
              view.showNoScriptsFound();
              view.clearAllScripts();
            } else {
              // Only the new batch goes to showScripts, while scriptList keeps every page for
              // initialise. page moves forward only after a non-empty page.
              scriptList.addAll(scripts);
              view.clearMessageText();
              view.showScripts(scripts, isShowApprovedScripts);
              page++;
            }
          }

          @Override
          public void onError(Throwable throwable) {
            // page and scriptList are left as they were, so the next loadScripts asks for the same
            // page again.
            view.showLoading(false);
            Timber.e(throwable, "Could not get script items");
            view.showError("Could not get script items");
          }
        }));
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
    // The result is a Retrofit Response, so an HTTP error status arrives in onSuccess and is
    // checked with isSuccessful. Only a 2xx reply reloads the list from page one.
    registerDisposable(scriptsApi.deleteScript(scriptId)
        .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
          @Override
          public void onSuccess(Response<Void> result) {
            if (result.isSuccessful()) {
              refresh();
            } else {
              Timber.e("Could not delete script: %d", result.code());
              view.showError("Could not delete script");
            }
          }

          @Override
          public void onError(Throwable throwable) {
            // Network or transport failures end here and leave the list as it is.
            Timber.e(throwable, "Could not delete script");
            view.showError("Could not delete script");
          }
        }));
  }
}
