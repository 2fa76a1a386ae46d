/*
 * Supplies a UserApi for Dagger by resolving a RestClient and passing it to
 * LoginScreenModule.provideUserService. get() goes through provideInstance to
 * proxyProvideUserService, which refuses a null result.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final LoginScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public LoginScreenModule_ProvideUserServiceFactory(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UserApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static UserApi provideInstance(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is requested anew on every call; this factory caches neither it nor the
    // UserApi.
    return proxyProvideUserService(module, restClientProvider.get());
  }

  public static LoginScreenModule_ProvideUserServiceFactory create(
      LoginScreenModule module, Provider<RestClient> restClientProvider) {
    return new LoginScreenModule_ProvideUserServiceFactory(module, restClientProvider);
  }

  public static UserApi proxyProvideUserService(
      LoginScreenModule instance, RestClient restClient) {
    // A null from provideUserService becomes a NullPointerException carrying the message below
    // instead of reaching an injection site.
    return Preconditions.checkNotNull(
        instance.provideUserService(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
