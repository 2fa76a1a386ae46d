/*
 * Creates the screen's VideosApi by fetching a RestClient from the stored provider and passing it
 * to the module's provideVideosApi. The provider is called on each get(), not when the factory is
 * built, and a null result is rejected; caching is left to the DoubleCheck wrapper in the
 * component.
 */
package com.dorrora.android.ui.screens.library.detail.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailScreenModule_ProvideVideosApiFactory implements Factory<VideosApi> {
  private final VideoDetailScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public VideoDetailScreenModule_ProvideVideosApiFactory(VideoDetailScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public VideosApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static VideosApi provideInstance(VideoDetailScreenModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is requested anew each time, so a factory used without a caching wrapper asks
    // its provider on every call.
    return proxyProvideVideosApi(module, restClientProvider.get());
  }

  public static VideoDetailScreenModule_ProvideVideosApiFactory create(VideoDetailScreenModule module, Provider<RestClient> restClientProvider) {
    return new VideoDetailScreenModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static VideosApi proxyProvideVideosApi(VideoDetailScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideVideosApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
