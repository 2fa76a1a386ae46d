/*
 * Adapts MediaPlayerScreenModule.provideMediaPlayerScreenPresenter to a Factory that resolves its
 * view and network monitor each time get runs. create stores the module and both providers, and
 * get passes them to provideInstance. provideInstance calls each provider once and hands the
 * results to proxyProvideMediaPlayerScreenPresenter, which makes the null-checked module call.
 * Nothing is cached here.
 */
package com.dorrora.android.ui.screens.player.di;

import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerScreenModule_ProvideMediaPlayerScreenPresenterFactory
    implements Factory<MediaPlayerScreenPresenter> {
  private final MediaPlayerScreenModule module;

  /**
   * Both are held as providers, not values, so the view and the monitor are fetched only when a
   * presenter is built. In the component the view provider is cached, so any presenter built there
   * gets the same view.
   */
  private final Provider<MediaPlayerScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public MediaPlayerScreenModule_ProvideMediaPlayerScreenPresenterFactory(
      MediaPlayerScreenModule module,
      Provider<MediaPlayerScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public MediaPlayerScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider);
  }

  public static MediaPlayerScreenPresenter provideInstance(
      MediaPlayerScreenModule module,
      Provider<MediaPlayerScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    // The providers are called view first, then network monitor. If either throws, the module
    // method never runs.
    return proxyProvideMediaPlayerScreenPresenter(
        module, viewProvider.get(), networkMonitorProvider.get());
  }

  public static MediaPlayerScreenModule_ProvideMediaPlayerScreenPresenterFactory create(
      MediaPlayerScreenModule module,
      Provider<MediaPlayerScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new MediaPlayerScreenModule_ProvideMediaPlayerScreenPresenterFactory(
        module, viewProvider, networkMonitorProvider);
  }

  public static MediaPlayerScreenPresenter proxyProvideMediaPlayerScreenPresenter(
      MediaPlayerScreenModule instance,
      MediaPlayerScreenPresenter.View view,
      NetworkMonitor networkMonitor) {
    // A null presenter from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideMediaPlayerScreenPresenter(view, networkMonitor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
