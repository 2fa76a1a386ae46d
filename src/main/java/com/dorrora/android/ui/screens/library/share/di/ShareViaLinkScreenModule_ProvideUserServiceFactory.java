/*
 * Wraps the module's provideUserService in a Factory. get() obtains a RestClient from the given
 * provider and has the module create a UserApi. It throws a NullPointerException if the result is
 * null. The static create, provideInstance and proxy methods give construction and the same steps
 * without an instance. Caching per component is added by the DoubleCheck wrapper, not here.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareViaLinkScreenModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final ShareViaLinkScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public ShareViaLinkScreenModule_ProvideUserServiceFactory(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UserApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static UserApi provideInstance(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideUserService(module, restClientProvider.get());
  }

  public static ShareViaLinkScreenModule_ProvideUserServiceFactory create(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    return new ShareViaLinkScreenModule_ProvideUserServiceFactory(module, restClientProvider);
  }

  /**
   * The module creates the API from the RestClient; a null result stops here instead of reaching
   * the presenter.
   */
  public static UserApi proxyProvideUserService(ShareViaLinkScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideUserService(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
