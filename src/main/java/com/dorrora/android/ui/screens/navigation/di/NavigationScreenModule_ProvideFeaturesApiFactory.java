/*
 * Produces the FeaturesApi for injection by handing the RestClient from its provider to
 * NavigationScreenModule.provideFeaturesApi. get() goes through the static provideInstance, which
 * resolves the client and calls the static proxy. Code that already has a RestClient can call the
 * proxy directly. No value is stored between calls.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideFeaturesApiFactory
    implements Factory<FeaturesApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideFeaturesApiFactory(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public FeaturesApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static FeaturesApi provideInstance(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideFeaturesApi(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideFeaturesApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideFeaturesApiFactory(module, restClientProvider);
  }

  public static FeaturesApi proxyProvideFeaturesApi(
      NavigationScreenModule instance, RestClient restClient) {
    // If the module returns a null API, this rejects it with a NullPointerException and the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideFeaturesApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
