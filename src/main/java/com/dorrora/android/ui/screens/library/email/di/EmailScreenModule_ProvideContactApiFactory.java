/*
 * Produces ContactApi by handing the module the RestClient provider's current value. The factory
 * keeps no instance, so each get() calls the module again; once-per-component behaviour comes from
 * the DoubleCheck wrapper the component puts around it.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailScreenModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final EmailScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public EmailScreenModule_ProvideContactApiFactory(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {  
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    // The RestClient is fetched at call time, not at construction, so a client missing from
    // AppComponent fails here rather than in create().
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  public static EmailScreenModule_ProvideContactApiFactory create(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    return new EmailScreenModule_ProvideContactApiFactory(module, restClientProvider);
  }

  /**
   * Static form taking an already resolved client; a null from provideContactApi becomes a
   * NullPointerException with the message below.
   */
  public static ContactApi proxyProvideContactApi(EmailScreenModule instance, RestClient dorroraRestClient) {  
    return Preconditions.checkNotNull(
        instance.provideContactApi(dorroraRestClient), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
