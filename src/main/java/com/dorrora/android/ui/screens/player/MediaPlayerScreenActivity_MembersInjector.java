/*
 * Fills the activity's presenter and httpClient fields from two providers. injectMembers takes one
 * value from each provider and assigns it through the static inject helpers, which write the
 * package-private fields directly. create is the static entry point.
 */
package com.dorrora.android.ui.screens.player;

import com.dorrora.android.api.client.HttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayerScreenActivity_MembersInjector implements MembersInjector<MediaPlayerScreenActivity> {
  private final Provider<MediaPlayerScreenPresenter> presenterProvider;

  private final Provider<HttpClient> httpClientProvider;

  public MediaPlayerScreenActivity_MembersInjector(
      Provider<MediaPlayerScreenPresenter> presenterProvider,
      Provider<HttpClient> httpClientProvider) {
    this.presenterProvider = presenterProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<MediaPlayerScreenActivity> create(
      Provider<MediaPlayerScreenPresenter> presenterProvider,
      Provider<HttpClient> httpClientProvider) {
    return new MediaPlayerScreenActivity_MembersInjector(presenterProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(MediaPlayerScreenActivity instance) {
    // The presenter is set before httpClient. Each provider's get runs once per injectMembers
    // call.
    injectPresenter(instance, presenterProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
  }

  public static void injectPresenter(MediaPlayerScreenActivity instance,
      MediaPlayerScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHttpClient(MediaPlayerScreenActivity instance, HttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
