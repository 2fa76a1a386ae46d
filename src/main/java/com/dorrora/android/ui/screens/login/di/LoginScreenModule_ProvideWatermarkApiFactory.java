/*
 * Supplies a WatermarkApi by handing a resolved RestClient to
 * LoginScreenModule.provideWatermarkApi. get(), provideInstance and proxyProvideWatermarkApi form
 * one chain that ends in a null check on the module's result.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideWatermarkApiFactory implements Factory<WatermarkApi> {
  private final LoginScreenModule module;

  /**
   * Resolved only inside provideInstance, once for each WatermarkApi requested, and never at
   * construction.
   */
  private final Provider<RestClient> restClientProvider;

  public LoginScreenModule_ProvideWatermarkApiFactory(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public WatermarkApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static WatermarkApi provideInstance(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideWatermarkApi(module, restClientProvider.get());
  }

  public static LoginScreenModule_ProvideWatermarkApiFactory create(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    return new LoginScreenModule_ProvideWatermarkApiFactory(module, restClientProvider);
  }

  public static WatermarkApi proxyProvideWatermarkApi(
      LoginScreenModule instance, RestClient restClient) {
    // Turns a null from the module method into a NullPointerException with the message below, so
    // injection sites never receive null.
    return Preconditions.checkNotNull(
        instance.provideWatermarkApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
