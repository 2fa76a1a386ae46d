/*
 * Supplies the ContentsApi by getting a RestClient from its provider on each get and passing it to
 * the module's provideContentsApi; the result goes through a null check that throws a
 * NullPointerException with the given message. The factory holds no instance of its own.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDetailScreenModule_ProvideContentsApiFactory
    implements Factory<ContentsApi> {
  private final ContentDetailScreenModule module;
  private final Provider<RestClient> restClientProvider;

  public ContentDetailScreenModule_ProvideContentsApiFactory(ContentDetailScreenModule module,
      Provider<RestClient> restClientProvider) {

    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override public ContentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContentsApi provideInstance(ContentDetailScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The RestClient is resolved at call time, so the provider decides which client instance is
    // used.
    return proxyProvideContentsApi(module, restClientProvider.get());
  }

  public static ContentDetailScreenModule_ProvideContentsApiFactory create(
      ContentDetailScreenModule module, Provider<RestClient> restClientProvider) {
    return new ContentDetailScreenModule_ProvideContentsApiFactory(module, restClientProvider);
  }

  public static ContentsApi proxyProvideContentsApi(ContentDetailScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideContentsApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
