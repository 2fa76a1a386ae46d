/*
 * Supplies the TagsApi: each get resolves the RestClient provider, hands the client to the
 * module's provideTagsApi and null-checks what comes back. create and the constructor build
 * identical factories around the same module and provider.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDetailScreenModule_ProvideTagsApiFactory implements Factory<TagsApi> {
  private final ContentDetailScreenModule module;
  private final Provider<RestClient> restClientProvider;

  public ContentDetailScreenModule_ProvideTagsApiFactory(ContentDetailScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override public TagsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static TagsApi provideInstance(ContentDetailScreenModule module,
      Provider<RestClient> restClientProvider) {
    return proxyProvideTagsApi(module, restClientProvider.get());
  }

  public static ContentDetailScreenModule_ProvideTagsApiFactory create(
      ContentDetailScreenModule module, Provider<RestClient> restClientProvider) {
    return new ContentDetailScreenModule_ProvideTagsApiFactory(module, restClientProvider);
  }

  /**
   * Static entry point used by provideInstance; a caller with a RestClient already in hand can use
   * it directly and still get the non-null check.
   */
  public static TagsApi proxyProvideTagsApi(ContentDetailScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideTagsApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
