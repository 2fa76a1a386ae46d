/*
 * Supplies a UserApi by passing a RestClient to NavigationScreenModule.provideUserService. get
 * delegates to the static provideInstance, which pulls the RestClient from its provider and hands
 * it to proxyProvideUserService. Nothing is cached here, so each get call asks the module again.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and the RestClient provider and reads neither until get is called.
 */
public final class NavigationScreenModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideUserServiceFactory(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UserApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static UserApi provideInstance(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The RestClient is resolved on each call rather than once at construction.
    return proxyProvideUserService(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideUserServiceFactory create(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideUserServiceFactory(module, restClientProvider);
  }

  public static UserApi proxyProvideUserService(NavigationScreenModule instance,
      RestClient restClient) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never yields null.
    return Preconditions.checkNotNull(instance.provideUserService(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
