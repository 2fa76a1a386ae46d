/*
 * Produces MessageApi from the module and a RestClient provider, calling the module anew on each
 * get(); the component's DoubleCheck wrapper limits this to once per component.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailScreenModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final EmailScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public EmailScreenModule_ProvideMessageApiFactory(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public MessageApi get() {  
    return provideInstance(module, restClientProvider);
  }

  public static MessageApi provideInstance(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    // The client is pulled from the provider on every call, so this factory never holds a
    // RestClient between calls.
    return proxyProvideMessageApi(module, restClientProvider.get());
  }

  public static EmailScreenModule_ProvideMessageApiFactory create(EmailScreenModule module, Provider<RestClient> restClientProvider) {  
    return new EmailScreenModule_ProvideMessageApiFactory(module, restClientProvider);
  }

  /**
   * Static form for a resolved client; a null result from provideMessageApi throws
   * NullPointerException with the message below.
   */
  public static MessageApi proxyProvideMessageApi(EmailScreenModule instance, RestClient dorroraRestClient) {  
    return Preconditions.checkNotNull(
        instance.provideMessageApi(dorroraRestClient), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
