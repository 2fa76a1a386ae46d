/*
 * Produces UserApi through module.provideUserService, passing the RestClient provider's value on
 * each get(); caching per component comes from the DoubleCheck wrapper in the component.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailScreenModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final EmailScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public EmailScreenModule_ProvideUserServiceFactory(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UserApi get() {  
    return provideInstance(module, restClientProvider);
  }

  public static UserApi provideInstance(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    // The client is fetched per call, so this factory keeps no state besides the module and the
    // provider.
    return proxyProvideUserService(module, restClientProvider.get());
  }

  public static EmailScreenModule_ProvideUserServiceFactory create(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    return new EmailScreenModule_ProvideUserServiceFactory(module, restClientProvider);
  }

  /**
   * Static form for a resolved client; a null from provideUserService throws NullPointerException
   * with the message below.
   */
  public static UserApi proxyProvideUserService(EmailScreenModule instance, RestClient dorroraRestClient) {  
    return Preconditions.checkNotNull(
        instance.provideUserService(dorroraRestClient), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
