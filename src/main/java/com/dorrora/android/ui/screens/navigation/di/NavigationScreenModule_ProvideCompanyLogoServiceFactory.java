/*
 * Adapts the module's provideCompanyLogoService method, which yields the WatermarkApi, to Dagger's
 * Factory interface. Each get() fetches a RestClient from the held Provider and calls the module
 * through provideInstance and the proxy, which rejects a null result; no instance is cached here.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideCompanyLogoServiceFactory implements Factory<WatermarkApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideCompanyLogoServiceFactory(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public WatermarkApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static WatermarkApi provideInstance(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    return proxyProvideCompanyLogoService(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideCompanyLogoServiceFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideCompanyLogoServiceFactory(module, restClientProvider);
  }

  public static WatermarkApi proxyProvideCompanyLogoService(NavigationScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideCompanyLogoService(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
