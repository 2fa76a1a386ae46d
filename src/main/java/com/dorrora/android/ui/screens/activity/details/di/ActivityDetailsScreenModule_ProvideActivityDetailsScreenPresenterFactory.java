/*
 * Turns the module's presenter method into a factory. get() passes the stored module and four
 * providers to provideInstance, which pulls one value from each provider and hands them to the
 * proxy method; the proxy calls the module and rejects a null result. create() is the static entry
 * point the component uses to build the factory. Nothing is cached here, so each get() asks every
 * provider again and the module builds a new presenter.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDetailsScreenModule_ProvideActivityDetailsScreenPresenterFactory
    implements Factory<ActivityDetailsScreenPresenter> {
  private final ActivityDetailsScreenModule module;

  /**
   * Providers, not values, are stored so nothing is resolved until get() runs.
   */
  private final Provider<ActivityDetailsScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<VideosApi> videosApiProvider;

  public ActivityDetailsScreenModule_ProvideActivityDetailsScreenPresenterFactory(
      ActivityDetailsScreenModule module,
      Provider<ActivityDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<VideosApi> videosApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.messageApiProvider = messageApiProvider;
    this.videosApiProvider = videosApiProvider;
  }

  @Override
  public ActivityDetailsScreenPresenter get() {
    return provideInstance(
        module, viewProvider, networkMonitorProvider, messageApiProvider, videosApiProvider);
  }

  public static ActivityDetailsScreenPresenter provideInstance(
      ActivityDetailsScreenModule module,
      Provider<ActivityDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<VideosApi> videosApiProvider) {
    // Resolves dependencies in argument order: view, network monitor, message API, videos API; an
    // exception from an earlier provider stops the later ones from being asked.
    return proxyProvideActivityDetailsScreenPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        messageApiProvider.get(),
        videosApiProvider.get());
  }

  /**
   * Stores its arguments without checking them; a null provider only fails later, when get()
   * dereferences it.
   */
  public static ActivityDetailsScreenModule_ProvideActivityDetailsScreenPresenterFactory create(
      ActivityDetailsScreenModule module,
      Provider<ActivityDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<VideosApi> videosApiProvider) {
    return new ActivityDetailsScreenModule_ProvideActivityDetailsScreenPresenterFactory(
        module, viewProvider, networkMonitorProvider, messageApiProvider, videosApiProvider);
  }

  public static ActivityDetailsScreenPresenter proxyProvideActivityDetailsScreenPresenter(
      ActivityDetailsScreenModule instance, ActivityDetailsScreenPresenter.View view,
      NetworkMonitor networkMonitor, MessageApi messageApi, VideosApi videosApi) {
    // A null from the module method raises a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideActivityDetailsScreenPresenter(
            view, networkMonitor, messageApi, videosApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
