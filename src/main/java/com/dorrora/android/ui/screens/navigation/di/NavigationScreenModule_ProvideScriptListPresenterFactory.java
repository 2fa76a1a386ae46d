/*
 * Builds the ScriptListPresenter by calling NavigationScreenModule's provideScriptListPresenter
 * with a view, network monitor, navigation screen presenter, user settings, scripts API and user
 * persistence. The constructor or create keeps the module and six providers. get() passes them to
 * provideInstance, which resolves each provider, and proxyProvideScriptListPresenter makes the
 * module call and rejects null. The view provider matches what the script list gated-view factory
 * here produces, and the navigation screen presenter provider matches that presenter factory's
 * output. Every get() resolves the providers and calls the module again.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.scripts.list.ScriptListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideScriptListPresenterFactory
    implements Factory<ScriptListPresenter> {
  /**
   * Owns provideScriptListPresenter. A null module surfaces only at get(), as a
   * NullPointerException.
   */
  private final NavigationScreenModule module;

  private final Provider<ScriptListPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<NavigationScreenPresenter> navigationScreenPresenterProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<ScriptsApi> scriptsApiProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public NavigationScreenModule_ProvideScriptListPresenterFactory(
      NavigationScreenModule module,
      Provider<ScriptListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScriptsApi> scriptsApiProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.navigationScreenPresenterProvider = navigationScreenPresenterProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.scriptsApiProvider = scriptsApiProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  /**
   * Forwards the stored fields, so the instance path and the static provideInstance path produce
   * the presenter the same way.
   */
  @Override
  public ScriptListPresenter get() {
    return provideInstance(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationScreenPresenterProvider,
        userSettingsProvider,
        scriptsApiProvider,
        userPersistenceProvider);
  }

  /**
   * Resolves the providers in parameter order, view first and user persistence last. For example,
   * a failing scripts API provider (fifth) leaves user persistence unrequested and the module
   * uncalled.
   */
  public static ScriptListPresenter provideInstance(
      NavigationScreenModule module,
      Provider<ScriptListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScriptsApi> scriptsApiProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return proxyProvideScriptListPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        navigationScreenPresenterProvider.get(),
        userSettingsProvider.get(),
        scriptsApiProvider.get(),
        userPersistenceProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is resolved here.
   */
  public static NavigationScreenModule_ProvideScriptListPresenterFactory create(
      NavigationScreenModule module,
      Provider<ScriptListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ScriptsApi> scriptsApiProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new NavigationScreenModule_ProvideScriptListPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationScreenPresenterProvider,
        userSettingsProvider,
        scriptsApiProvider,
        userPersistenceProvider);
  }

  /**
   * If provideScriptListPresenter returns null, checkNotNull throws a NullPointerException with
   * the message below instead of passing null on.
   */
  public static ScriptListPresenter proxyProvideScriptListPresenter(
      NavigationScreenModule instance,
      ScriptListPresenter.View view,
      NetworkMonitor networkMonitor,
      NavigationScreenPresenter navigationScreenPresenter,
      UserSettings userSettings,
      ScriptsApi scriptsApi,
      UserPersistence userPersistence) {
    return Preconditions.checkNotNull(
        instance.provideScriptListPresenter(
            view,
            networkMonitor,
            navigationScreenPresenter,
            userSettings,
            scriptsApi,
            userPersistence),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
