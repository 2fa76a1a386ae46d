/*
 * Supplies a VideosApi by calling MainActivityModule.provideVideosApi with a RestClient taken from
 * the stored provider. The path runs from get to provideInstance, which resolves the client, and
 * then to proxyProvideVideosApi, which calls the module and refuses null.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideVideosApiFactory implements Factory<VideosApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideVideosApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public VideosApi get() {
    // Each call resolves the RestClient and calls the module again, because nothing is cached
    // between calls.
    return provideInstance(module, restClientProvider);
  }

  public static VideosApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideVideosApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideVideosApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static VideosApi proxyProvideVideosApi(MainActivityModule instance, RestClient restClient) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideVideosApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
