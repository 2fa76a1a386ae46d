/*
 * Builds the search presenter on demand by resolving each dependency provider and passing the
 * results to the module's provideTemplateScreenPresenter. get, provideInstance and the proxy
 * method form one chain, and the static entry points let callers run the same steps without an
 * instance. Without the component's DoubleCheck wrapper, every get would build a new presenter.
 */
package com.dorrora.android.ui.screens.videos.search.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSearchScreenModule_ProvideTemplateScreenPresenterFactory
    implements Factory<VideoSearchScreenPresenter> {
  private final VideoSearchScreenModule module;

  /**
   * Held as providers rather than values, so nothing is resolved until the presenter is first
   * requested.
   */
  private final Provider<VideoSearchScreenPresenter.View> viewProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<VideosApi> videosApiProvider;

  public VideoSearchScreenModule_ProvideTemplateScreenPresenterFactory(
      VideoSearchScreenModule module,
      Provider<VideoSearchScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<VideosApi> videosApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.videosApiProvider = videosApiProvider;
  }

  @Override
  public VideoSearchScreenPresenter get() {
    return provideInstance(
        module, viewProvider, userSettingsProvider, networkMonitorProvider, videosApiProvider);
  }

  public static VideoSearchScreenPresenter provideInstance(
      VideoSearchScreenModule module,
      Provider<VideoSearchScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<VideosApi> videosApiProvider) {
    // Each provider is resolved on this call, in argument order: view, settings, network monitor,
    // then the API, which may in turn ask its REST client provider.
    return proxyProvideTemplateScreenPresenter(
        module,
        viewProvider.get(),
        userSettingsProvider.get(),
        networkMonitorProvider.get(),
        videosApiProvider.get());
  }

  public static VideoSearchScreenModule_ProvideTemplateScreenPresenterFactory create(
      VideoSearchScreenModule module,
      Provider<VideoSearchScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<VideosApi> videosApiProvider) {
    // Only stores its arguments; no provider is called until get.
    return new VideoSearchScreenModule_ProvideTemplateScreenPresenterFactory(
        module, viewProvider, userSettingsProvider, networkMonitorProvider, videosApiProvider);
  }

  public static VideoSearchScreenPresenter proxyProvideTemplateScreenPresenter(
      VideoSearchScreenModule instance,
      VideoSearchScreenPresenter.View view,
      UserSettings userSettings,
      NetworkMonitor networkMonitor,
      VideosApi videosApi) {
    // A null presenter from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        instance.provideTemplateScreenPresenter(view, userSettings, networkMonitor, videosApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
