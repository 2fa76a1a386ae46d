/*
 * Supplies WatermarkApi by taking a RestClient from the held provider and passing it to the
 * module's provideCompanyLogoService on every get(). This factory does not check the client's
 * name. Which RestClient is used depends entirely on the provider handed to create, and the module
 * method declares the binaryRestClient name.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideCompanyLogoServiceFactory
    implements Factory<WatermarkApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideCompanyLogoServiceFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public WatermarkApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static WatermarkApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    // The client is fetched on each call, so a provider that returns different clients would yield
    // different WatermarkApi objects.
    return proxyProvideCompanyLogoService(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideCompanyLogoServiceFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideCompanyLogoServiceFactory(module, restClientProvider);
  }

  /**
   * Null from provideCompanyLogoService is rejected with NullPointerException.
   */
  public static WatermarkApi proxyProvideCompanyLogoService(
      MainActivityModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideCompanyLogoService(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
