/*
 * Turns the module's scoped ContactApi provider into a Dagger Factory. get() delegates to
 * provideInstance, which reads a RestClient from its Provider on each call, and the proxy then
 * invokes the module and throws NullPointerException on a null result. Sharing one ContactApi
 * between the contact list presenter and other users depends on the caller caching this factory's
 * output.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideContactApiFactory(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  /**
   * Static equivalent of the constructor, for callers that build factories without new.
   */
  public static NavigationScreenModule_ProvideContactApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideContactApiFactory(module, restClientProvider);
  }

  public static ContactApi proxyProvideContactApi(NavigationScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideContactApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
