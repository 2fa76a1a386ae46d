/*
 * Builds VideosApi on demand by getting a RestClient from its provider and passing it to the
 * module's provideVideosApi, rejecting a null result. The component wraps this factory in
 * DoubleCheck, so the API is created once per component.
 */
package com.dorrora.android.ui.screens.videos.search.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSearchScreenModule_ProvideVideosApiFactory
    implements Factory<VideosApi> {
  private final VideoSearchScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public VideoSearchScreenModule_ProvideVideosApiFactory(
      VideoSearchScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public VideosApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static VideosApi provideInstance(
      VideoSearchScreenModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is fetched on each call, from the AppComponent through the component's
    // provider.
    return proxyProvideVideosApi(module, restClientProvider.get());
  }

  public static VideoSearchScreenModule_ProvideVideosApiFactory create(
      VideoSearchScreenModule module, Provider<RestClient> restClientProvider) {
    return new VideoSearchScreenModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static VideosApi proxyProvideVideosApi(
      VideoSearchScreenModule instance, RestClient clientRest) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideVideosApi(clientRest),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
