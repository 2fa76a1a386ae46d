/*
 * Same shape as the MessageApi factory but for VideosApi: get() pulls a RestClient from the stored
 * provider, the proxy asks the module to create the VideosApi from it, and a null result becomes
 * an exception.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDetailsScreenModule_ProvideVideosApiFactory implements Factory<VideosApi> {
  private final ActivityDetailsScreenModule module;

  /**
   * Shares one RestClient provider instance with the MessageApi factory in the component.
   */
  private final Provider<RestClient> restClientProvider;

  public ActivityDetailsScreenModule_ProvideVideosApiFactory(ActivityDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public VideosApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static VideosApi provideInstance(ActivityDetailsScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The module's provideVideosApi calls restClient.create(VideosApi.class), so each call here
    // builds a new API object unless the caller caches it.
    return proxyProvideVideosApi(module, restClientProvider.get());
  }

  public static ActivityDetailsScreenModule_ProvideVideosApiFactory create(
      ActivityDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    return new ActivityDetailsScreenModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static VideosApi proxyProvideVideosApi(ActivityDetailsScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideVideosApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
