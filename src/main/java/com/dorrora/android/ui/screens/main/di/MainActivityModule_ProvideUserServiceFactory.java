/*
 * Supplies a UserApi through MainActivityModule.provideUserService, passing it a RestClient
 * resolved from the stored provider. The path runs from get to provideInstance, which fetches the
 * client, and then to proxyProvideUserService, which calls the module and rejects a null result.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideUserServiceFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UserApi get() {
    // No result is cached, so each call resolves a RestClient and calls provideUserService again.
    return provideInstance(module, restClientProvider);
  }

  public static UserApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideUserService(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideUserServiceFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideUserServiceFactory(module, restClientProvider);
  }

  public static UserApi proxyProvideUserService(
      MainActivityModule instance, RestClient restClient) {
    // A null UserApi from the module causes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideUserService(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
