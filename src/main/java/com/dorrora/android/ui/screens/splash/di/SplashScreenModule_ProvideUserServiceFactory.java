/*
 * Turns SplashScreenModule.provideUserService into a Factory that needs a RestClient. get resolves
 * the client from its provider, and the module calls create(UserApi.class) on that client. A null
 * UserApi throws NullPointerException. In the component this provider is a DoubleCheck-wrapped
 * RestClientProvider.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final SplashScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public SplashScreenModule_ProvideUserServiceFactory(
      SplashScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UserApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static UserApi provideInstance(
      SplashScreenModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is fetched on every call, so a null from the AppComponent fails here before
    // the module is reached.
    return proxyProvideUserService(module, restClientProvider.get());
  }

  public static SplashScreenModule_ProvideUserServiceFactory create(
      SplashScreenModule module, Provider<RestClient> restClientProvider) {
    return new SplashScreenModule_ProvideUserServiceFactory(module, restClientProvider);
  }

  public static UserApi proxyProvideUserService(
      SplashScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideUserService(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
