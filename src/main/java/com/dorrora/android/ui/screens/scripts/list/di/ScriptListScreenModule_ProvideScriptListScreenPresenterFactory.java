/*
 * Creates the presenter by calling the module's provideScriptListScreenPresenter with values taken
 * from four providers. The component builds one factory through create and wraps it in
 * DoubleCheck. get then resolves every dependency through provideInstance and passes them to
 * proxyProvideScriptListScreenPresenter, which rejects a null result. The static methods let the
 * same construction run without a factory instance.
 */
package com.dorrora.android.ui.screens.scripts.list.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScriptListScreenModule_ProvideScriptListScreenPresenterFactory
    implements Factory<ScriptListScreenPresenter> {
  private final ScriptListScreenModule module;

  /**
   * Dependencies are held as providers, not values, so nothing is resolved until get is called.
   */
  private final Provider<ScriptListScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<ScriptsApi> scriptsApiProvider;

  public ScriptListScreenModule_ProvideScriptListScreenPresenterFactory(
      ScriptListScreenModule module,
      Provider<ScriptListScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.scriptsApiProvider = scriptsApiProvider;
  }

  @Override
  public ScriptListScreenPresenter get() {
    // Every get reads all four providers again. Any caching lives in those providers and in the
    // wrapper the component adds.
    return provideInstance(
        module,
        viewProvider,
        networkMonitorProvider,
        userSettingsProvider,
        scriptsApiProvider);
  }

  public static ScriptListScreenPresenter provideInstance(
      ScriptListScreenModule module,
      Provider<ScriptListScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    // Each provider is read before the module call. In this component the view provider returns
    // its cached instance, while the network monitor and settings are fetched from the
    // AppComponent each time.
    return proxyProvideScriptListScreenPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        userSettingsProvider.get(),
        scriptsApiProvider.get());
  }

  public static ScriptListScreenModule_ProvideScriptListScreenPresenterFactory create(
      ScriptListScreenModule module,
      Provider<ScriptListScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    return new ScriptListScreenModule_ProvideScriptListScreenPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        userSettingsProvider,
        scriptsApiProvider);
  }

  public static ScriptListScreenPresenter proxyProvideScriptListScreenPresenter(
      ScriptListScreenModule instance,
      ScriptListScreenPresenter.View view,
      NetworkMonitor networkMonitor,
      UserSettings userSettings,
      ScriptsApi scriptsApi) {
    // A null presenter from the module raises NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideScriptListScreenPresenter(
            view, networkMonitor, userSettings, scriptsApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
