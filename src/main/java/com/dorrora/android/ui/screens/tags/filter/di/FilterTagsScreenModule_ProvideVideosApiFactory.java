/*
 * Supplies TagsApi: each get reads a RestClient from its provider and has the module create the
 * API from it. Nothing is cached here, so every get calls both the provider and the module again;
 * the component wraps this factory in DoubleCheck to get one API per component. A null from the
 * module throws NullPointerException.
 */
package com.dorrora.android.ui.screens.tags.filter.di;

import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterTagsScreenModule_ProvideVideosApiFactory implements Factory<TagsApi> {
  private final FilterTagsScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public FilterTagsScreenModule_ProvideVideosApiFactory(FilterTagsScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public TagsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static TagsApi provideInstance(FilterTagsScreenModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is fetched before the module is called, so a failing client lookup stops
    // before any API creation.
    TagsApi proxyListener = proxyProvideVideosApi(module, restClientProvider.get());
    return proxyListener;
  }

  public static FilterTagsScreenModule_ProvideVideosApiFactory create(FilterTagsScreenModule module, Provider<RestClient> restClientProvider) {
    return new FilterTagsScreenModule_ProvideVideosApiFactory(module, restClientProvider);
  }

  public static TagsApi proxyProvideVideosApi(FilterTagsScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideVideosApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
