/*
 * Supplies a VideosApi by passing a RestClient to NavigationScreenModule.provideVideosApi. get
 * delegates to the static provideInstance, which pulls the RestClient from its provider and hands
 * it to proxyProvideVideosApi. Nothing is cached here, so each get call asks the module again.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and the RestClient provider and reads neither until get is called.
 */
public final class NavigationScreenModule_ProvideVideosApiFactory implements Factory<VideosApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideVideosApiFactory(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public VideosApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static VideosApi provideInstance(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The RestClient is resolved on each call rather than once at construction.
    return proxyProvideVideosApi(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideVideosApiFactory create(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static VideosApi proxyProvideVideosApi(NavigationScreenModule instance,
      RestClient restClient) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never yields null.
    return Preconditions.checkNotNull(instance.provideVideosApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
