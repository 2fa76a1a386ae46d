/*
 * Creates the content API from a REST client on request. get resolves the client from its
 * provider, passes it to the module's provideVideosApi and rejects a null result. Nothing is
 * cached here.
 */
package com.dorrora.android.ui.screens.content.search.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentSearchScreenModule_ProvideVideosApiFactory
    implements Factory<ContentsApi> {
  private final ContentSearchScreenModule module;

  /**
   * Held as a provider, so the client is fetched from its source each time get runs.
   */
  private final Provider<RestClient> restClientProvider;

  public ContentSearchScreenModule_ProvideVideosApiFactory(
      ContentSearchScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContentsApi provideInstance(
      ContentSearchScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideVideosApi(module, restClientProvider.get());
  }

  public static ContentSearchScreenModule_ProvideVideosApiFactory create(
      ContentSearchScreenModule module, Provider<RestClient> restClientProvider) {
    return new ContentSearchScreenModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static ContentsApi proxyProvideVideosApi(
      ContentSearchScreenModule instance, RestClient client) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideVideosApi(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
