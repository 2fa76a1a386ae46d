/*
 * Supplies a FeaturesApi by calling MainActivityModule.provideFeaturesApi with a RestClient taken
 * from the stored provider. A call to get passes to the static provideInstance, which resolves the
 * RestClient, and then to proxyProvideFeaturesApi, which rejects a null result. The static create
 * and proxy methods let a caller build the factory, or call the module, without going through get.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideFeaturesApiFactory implements Factory<FeaturesApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideFeaturesApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public FeaturesApi get() {
    // Nothing is cached here, so each get call resolves the RestClient again and invokes the
    // module method again.
    return provideInstance(module, restClientProvider);
  }

  public static FeaturesApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideFeaturesApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideFeaturesApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideFeaturesApiFactory(module, restClientProvider);
  }

  public static FeaturesApi proxyProvideFeaturesApi(
      MainActivityModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideFeaturesApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
