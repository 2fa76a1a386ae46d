/*
 * Builds the search screen presenter from the module and four providers. get passes them to
 * provideInstance, which asks each provider for its value at that moment. It then calls the module
 * through proxyProvideTemplateScreenPresenter, which rejects a null presenter. The factory keeps
 * no instance, so every get builds a new presenter unless a caching wrapper sits in front of it.
 */
package com.dorrora.android.ui.screens.content.search.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentSearchScreenModule_ProvideTemplateScreenPresenterFactory
    implements Factory<ContentSearchScreenPresenter> {
  private final ContentSearchScreenModule module;

  /**
   * Providers are stored instead of values, so dependencies are resolved only when get is called,
   * not when the factory is created.
   */
  private final Provider<ContentSearchScreenPresenter.View> viewProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ContentsApi> videosApiProvider;

  public ContentSearchScreenModule_ProvideTemplateScreenPresenterFactory(
      ContentSearchScreenModule module,
      Provider<ContentSearchScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ContentsApi> videosApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.videosApiProvider = videosApiProvider;
  }

  @Override
  public ContentSearchScreenPresenter get() {
    return provideInstance(
        module, viewProvider, userSettingsProvider, networkMonitorProvider, videosApiProvider);
  }

  public static ContentSearchScreenPresenter provideInstance(
      ContentSearchScreenModule module,
      Provider<ContentSearchScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ContentsApi> videosApiProvider) {
    // The providers are read in parameter order: view, settings, network monitor, then API. Each
    // get on them may itself build or fetch a value.
    return proxyProvideTemplateScreenPresenter(
        module,
        viewProvider.get(),
        userSettingsProvider.get(),
        networkMonitorProvider.get(),
        videosApiProvider.get());
  }

  /**
   * Used by the component to wire the factory. No value is requested from any provider until get
   * runs.
   */
  public static ContentSearchScreenModule_ProvideTemplateScreenPresenterFactory create(
      ContentSearchScreenModule module,
      Provider<ContentSearchScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ContentsApi> videosApiProvider) {
    return new ContentSearchScreenModule_ProvideTemplateScreenPresenterFactory(
        module, viewProvider, userSettingsProvider, networkMonitorProvider, videosApiProvider);
  }

  public static ContentSearchScreenPresenter proxyProvideTemplateScreenPresenter(
      ContentSearchScreenModule instance,
      ContentSearchScreenPresenter.View view,
      UserSettings userSettings,
      NetworkMonitor networkMonitor,
      ContentsApi videosApi) {
    // A null returned by the module method becomes a NullPointerException with this message
    // instead of being handed to the activity.
    return Preconditions.checkNotNull(
        instance.provideTemplateScreenPresenter(view, userSettings, networkMonitor, videosApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
