/*
 * Builds the LibraryListPresenter from nine inputs: its View, a NetworkMonitor, the
 * NavigationScreenPresenter, UserSettings, VideosApi, ContentsApi, EventBus, a MixpanelController
 * and UserPersistence. It passes them to NavigationScreenModule.provideLibraryListPresenter. The
 * constructor only stores the providers. Every get() runs the static provideInstance, which
 * resolves each provider and calls the static proxy for the module call and the null check. The
 * static methods take either providers or plain values, so other code can reuse the same wiring
 * without holding a factory instance.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.library.list.LibraryListPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NavigationScreenModule_ProvideLibraryListPresenterFactory
    implements Factory<LibraryListPresenter> {
  private final NavigationScreenModule module;

  /**
   * The view is the first of the nine inputs resolved on each get(), so a failure here stops the
   * build before any other provider is called.
   */
  private final Provider<LibraryListPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<NavigationScreenPresenter> navigationScreenPresenterProvider;

  private final Provider<UserSettings> userSettingsProvider;

  /**
   * The videos API and the contents API are held as separate providers and passed to the module in
   * that order, right after UserSettings.
   */
  private final Provider<VideosApi> videosApiProvider;

  private final Provider<ContentsApi> contentsApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Like every other input, this is resolved on each get(), and whatever the provider returns on
   * that call is the instance handed to the presenter.
   */
  private final Provider<MixpanelController> mixpanelControllerProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public NavigationScreenModule_ProvideLibraryListPresenterFactory(
      NavigationScreenModule module,
      Provider<LibraryListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<VideosApi> videosApiProvider,
      Provider<ContentsApi> contentsApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.navigationScreenPresenterProvider = navigationScreenPresenterProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.videosApiProvider = videosApiProvider;
    this.contentsApiProvider = contentsApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  @Override
  public LibraryListPresenter get() {
    return provideInstance(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationScreenPresenterProvider,
        userSettingsProvider,
        videosApiProvider,
        contentsApiProvider,
        eventBusProvider,
        mixpanelControllerProvider,
        userPersistenceProvider);
  }

  public static LibraryListPresenter provideInstance(
      NavigationScreenModule module,
      Provider<LibraryListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<VideosApi> videosApiProvider,
      Provider<ContentsApi> contentsApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // Java evaluates these arguments left to right, so the providers are called in the listed
    // order. If one throws, the later providers are not called and no presenter is created.
    return proxyProvideLibraryListPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        navigationScreenPresenterProvider.get(),
        userSettingsProvider.get(),
        videosApiProvider.get(),
        contentsApiProvider.get(),
        eventBusProvider.get(),
        mixpanelControllerProvider.get(),
        userPersistenceProvider.get());
  }

  public static NavigationScreenModule_ProvideLibraryListPresenterFactory create(
      NavigationScreenModule module,
      Provider<LibraryListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<VideosApi> videosApiProvider,
      Provider<ContentsApi> contentsApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // All ten parameters have distinct types, so a misordered argument list fails to compile
    // instead of wiring a dependency into the wrong slot.
    return new NavigationScreenModule_ProvideLibraryListPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationScreenPresenterProvider,
        userSettingsProvider,
        videosApiProvider,
        contentsApiProvider,
        eventBusProvider,
        mixpanelControllerProvider,
        userPersistenceProvider);
  }

  public static LibraryListPresenter proxyProvideLibraryListPresenter(
      NavigationScreenModule instance,
      LibraryListPresenter.View view,
      NetworkMonitor networkMonitor,
      NavigationScreenPresenter navigationScreenPresenter,
      UserSettings userSettings,
      VideosApi videosApi,
      ContentsApi contentsApi,
      EventBus eventBus,
      MixpanelController mixpanelController,
      UserPersistence userPersistence) {
    // The module's result is checked here: null triggers a NullPointerException with the message
    // below, so injection sites never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.provideLibraryListPresenter(
            view,
            networkMonitor,
            navigationScreenPresenter,
            userSettings,
            videosApi,
            contentsApi,
            eventBus,
            mixpanelController,
            userPersistence),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
