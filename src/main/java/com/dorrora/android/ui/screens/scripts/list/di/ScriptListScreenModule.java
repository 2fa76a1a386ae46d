/*
 * Supplies the script list screen's view, ScriptsApi and presenter, all in the screen scope. The
 * constructor flag decides whether the presenter lists approved scripts.
 */
package com.dorrora.android.ui.screens.scripts.list.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenPresenter;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ScriptListScreenModule {

  /**
   * Passed to the presenter this module creates. The no-argument constructor sets it to false, and
   * the component builder uses that constructor when no module is given.
   */
  private final boolean isShowApprovedScripts;

  public ScriptListScreenModule() {
    this.isShowApprovedScripts = false;
  }

  public ScriptListScreenModule(boolean isShowApprovedScripts) {
    this.isShowApprovedScripts = isShowApprovedScripts;
  }


  @Provides
  @ScriptListScreenScope
  public ScriptListScreenPresenter.View provideGatedView() {
    // The view comes from GatedView.generateGatedView for the View interface, not from the
    // activity, and the presenter receives this object.
    return GatedView.generateGatedView(ScriptListScreenPresenter.View.class);
  }

  @Provides
  @ScriptListScreenScope
  ScriptListScreenPresenter provideScriptListScreenPresenter(ScriptListScreenPresenter.View view,
                                                             NetworkMonitor networkMonitor,
                                                             UserSettings userSettings,
                                                             ScriptsApi scriptsApi) {
    // Uses the five-argument constructor so the module's flag reaches the presenter.
    return new ScriptListScreenPresenterImpl(view, networkMonitor, userSettings, scriptsApi, isShowApprovedScripts);
  }

  @Provides
  @ScriptListScreenScope
  ScriptsApi provideScriptsApi(@Named("dorroraRestClient") RestClient restClient) {
    // The named qualifier picks the RestClient that the AppComponent exposes as dorroraRestClient.
    return restClient.create(ScriptsApi.class);
  }
}
