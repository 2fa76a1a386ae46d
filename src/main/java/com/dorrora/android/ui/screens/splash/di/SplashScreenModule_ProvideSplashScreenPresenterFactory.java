/*
 * Builds the splash screen presenter from the module plus nine providers. get passes the stored
 * providers to provideInstance, which calls get on each in parameter order. It passes the values
 * to proxyProvideSplashScreenPresenter, which calls the module method and rejects a null result.
 * create and the constructor only store references, so no dependency is built until get runs.
 * Nothing is cached here; the component wraps this factory in DoubleCheck so it reuses one
 * presenter.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.repeater.RepeaterService;
import com.dorrora.android.services.timer.TimerService;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.splash.SplashScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvideSplashScreenPresenterFactory implements Factory<SplashScreenPresenter> {
  private final SplashScreenModule module;

  /**
   * Each provider field is resolved once per get call. Whether two calls see the same object
   * depends on the provider: in the component the view is cached per instance, while
   * NetworkMonitor is looked up again each time.
   */
  private final Provider<SplashScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<RepeaterService> repeaterServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Stores references with no null checks, so a null provider only fails when get dereferences it.
   */
  public SplashScreenModule_ProvideSplashScreenPresenterFactory(
      SplashScreenModule module,
      Provider<SplashScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<RepeaterService> repeaterServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.repeaterServiceProvider = repeaterServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.userApiProvider = userApiProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Delegates to the static form so the component and other callers can build a presenter without
   * keeping a factory instance.
   */
  @Override
  public SplashScreenPresenter get() {
    return provideInstance(
        module,
        viewProvider,
        networkMonitorProvider,
        repeaterServiceProvider,
        timerServiceProvider,
        sessionControllerProvider,
        userApiProvider,
        userPersistenceProvider,
        userSettingsProvider,
        preferencesProvider);
  }

  /**
   * Resolves providers in parameter order, view first and preferences last. If one throws, for
   * example because the AppComponent returns a null SessionController, later providers are never
   * called and no presenter is built. Objects already made stay in their caches.
   */
  public static SplashScreenPresenter provideInstance(
      SplashScreenModule module,
      Provider<SplashScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<RepeaterService> repeaterServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<Preferences> preferencesProvider) {
    return proxyProvideSplashScreenPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        repeaterServiceProvider.get(),
        timerServiceProvider.get(),
        sessionControllerProvider.get(),
        userApiProvider.get(),
        userPersistenceProvider.get(),
        userSettingsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static twin of the constructor; the component calls this in initialize, after all nine
   * providers exist.
   */
  public static SplashScreenModule_ProvideSplashScreenPresenterFactory create(
      SplashScreenModule module,
      Provider<SplashScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<RepeaterService> repeaterServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<Preferences> preferencesProvider) {
    return new SplashScreenModule_ProvideSplashScreenPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        repeaterServiceProvider,
        timerServiceProvider,
        sessionControllerProvider,
        userApiProvider,
        userPersistenceProvider,
        userSettingsProvider,
        preferencesProvider);
  }

  /**
   * Takes values already resolved, for callers that hold instances rather than providers. Argument
   * order must match the module method, where the UserApi parameter is named userService.
   */
  public static SplashScreenPresenter proxyProvideSplashScreenPresenter(
      SplashScreenModule instance,
      SplashScreenPresenter.View view,
      NetworkMonitor networkMonitor,
      RepeaterService repeaterService,
      TimerService timerService,
      SessionController sessionController,
      UserApi userService,
      UserPersistence userPersistence,
      UserSettings userSettings,
      Preferences preferences) {
    // A null from the module becomes a NullPointerException with this message, so the component
    // never caches or injects a null presenter.
    return Preconditions.checkNotNull(
        instance.provideSplashScreenPresenter(
            view,
            networkMonitor,
            repeaterService,
            timerService,
            sessionController,
            userService,
            userPersistence,
            userSettings,
            preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
