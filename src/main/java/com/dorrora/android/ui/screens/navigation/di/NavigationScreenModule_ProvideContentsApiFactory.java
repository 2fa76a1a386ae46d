/*
 * Turns the module's scoped ContentsApi provider into a Dagger Factory. get() runs
 * provideInstance, which asks the held Provider for a RestClient on each call, and the proxy
 * passes it to the module and rejects null.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideContentsApiFactory implements Factory<ContentsApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideContentsApiFactory(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContentsApi provideInstance(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    // No result is cached, so each call creates another client through the module unless the
    // caller wraps this factory to hold the first.
    return proxyProvideContentsApi(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideContentsApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideContentsApiFactory(module, restClientProvider);
  }

  public static ContentsApi proxyProvideContentsApi(NavigationScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideContentsApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
