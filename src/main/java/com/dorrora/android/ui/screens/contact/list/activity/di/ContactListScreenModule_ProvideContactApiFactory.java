/*
 * Supplies ContactApi from the module's provider method, fetching the REST client from its
 * provider on each get; a null result is rejected with an exception.
 */
package com.dorrora.android.ui.screens.contact.list.activity.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactListScreenModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final ContactListScreenModule module;
  private final Provider<RestClient> restClientProvider;

  public ContactListScreenModule_ProvideContactApiFactory(ContactListScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {
    // Each call goes back to the module; any caching comes from the wrapper the component puts
    // around this factory.
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(ContactListScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  /**
   * Static entry the component uses to pair the module with the REST client provider.
   */
  public static ContactListScreenModule_ProvideContactApiFactory create(ContactListScreenModule module, Provider<RestClient> restClientProvider) {
    return new ContactListScreenModule_ProvideContactApiFactory(module, restClientProvider);
  }

  /**
   * checkNotNull throws NullPointerException with this message if the module returns null.
   */
  public static ContactApi proxyProvideContactApi(ContactListScreenModule instance, RestClient dorroraRestClient) {
    return Preconditions.checkNotNull(instance.provideContactApi(dorroraRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
