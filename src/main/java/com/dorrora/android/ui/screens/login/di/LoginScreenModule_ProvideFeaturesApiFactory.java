/*
 * Supplies FeaturesApi by calling the module's provideFeaturesApi with a RestClient taken from the
 * given provider on each get. It caches nothing itself; the component wraps it in DoubleCheck.
 * create and the public constructor build the same object.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideFeaturesApiFactory implements Factory<FeaturesApi> {
  private final LoginScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public LoginScreenModule_ProvideFeaturesApiFactory(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public FeaturesApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static FeaturesApi provideInstance(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideFeaturesApi(module, restClientProvider.get());
  }

  public static LoginScreenModule_ProvideFeaturesApiFactory create(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    return new LoginScreenModule_ProvideFeaturesApiFactory(module, restClientProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying this message, so a null
   * FeaturesApi never reaches a caller.
   */
  public static FeaturesApi proxyProvideFeaturesApi(LoginScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideFeaturesApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
