/*
 * Supplies ContentsApi by taking a RestClient from the held provider and passing it to the
 * module's provideContentsApi. Each get() repeats both steps, so any reuse depends on a memoizing
 * wrapper around this factory.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideContentsApiFactory implements Factory<ContentsApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideContentsApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContentsApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is requested only when an instance is wanted, not when the factory is built.
    return proxyProvideContentsApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideContentsApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideContentsApiFactory(module, restClientProvider);
  }

  /**
   * A null from provideContentsApi raises NullPointerException with the fixed message.
   */
  public static ContentsApi proxyProvideContentsApi(
      MainActivityModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideContentsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
