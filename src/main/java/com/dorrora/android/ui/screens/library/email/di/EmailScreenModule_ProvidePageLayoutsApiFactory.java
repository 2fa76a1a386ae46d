/*
 * Produces PageLayoutsApi by passing the RestClient provider's value to
 * module.providePageLayoutsApi on each get(). The factory holds no instance; the component's
 * DoubleCheck wrapper supplies once-per-component reuse.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailScreenModule_ProvidePageLayoutsApiFactory implements Factory<PageLayoutsApi> {
  private final EmailScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public EmailScreenModule_ProvidePageLayoutsApiFactory(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public PageLayoutsApi get() {  
    return provideInstance(module, restClientProvider);
  }

  public static PageLayoutsApi provideInstance(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    // The RestClient is requested here on every call, so a null client from AppComponent fails at
    // this point, not when the factory is created.
    return proxyProvidePageLayoutsApi(module, restClientProvider.get());
  }

  public static EmailScreenModule_ProvidePageLayoutsApiFactory create(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    return new EmailScreenModule_ProvidePageLayoutsApiFactory(module, restClientProvider);
  }

  /**
   * Static form for a resolved client; a null return from the module throws NullPointerException
   * with the message below.
   */
  public static PageLayoutsApi proxyProvidePageLayoutsApi(EmailScreenModule instance, RestClient dorroraRestClient) {  
    return Preconditions.checkNotNull(
        instance.providePageLayoutsApi(dorroraRestClient), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
