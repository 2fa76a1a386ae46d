/*
 * Supplies the VideosApi the same way: on each get the RestClient provider is resolved and its
 * result passed to the module's provideVideosApi, whose return value must be non-null or a
 * NullPointerException with the given message is thrown.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDetailScreenModule_ProvideVideosApiFactory
    implements Factory<VideosApi> {
  private final ContentDetailScreenModule module;
  /**
   * Held but not resolved until get, so the RestClient is looked up per call and no client
   * instance is captured at construction.
   */
  private final Provider<RestClient> restClientProvider;

  public ContentDetailScreenModule_ProvideVideosApiFactory(ContentDetailScreenModule module,
      Provider<RestClient> restClientProvider) {

    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override public VideosApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static VideosApi provideInstance(ContentDetailScreenModule module,
      Provider<RestClient> restClientProvider) {
    return proxyProvideVideosApi(module, restClientProvider.get());
  }

  public static ContentDetailScreenModule_ProvideVideosApiFactory create(
      ContentDetailScreenModule module, Provider<RestClient> restClientProvider) {
    return new ContentDetailScreenModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static VideosApi proxyProvideVideosApi(ContentDetailScreenModule instance,
      RestClient restClient) {

    return Preconditions.checkNotNull(
        instance.provideVideosApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
