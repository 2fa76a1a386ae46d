/*
 * Builds a ContactApi by taking a RestClient from its provider and passing it to the module's
 * provideContactApi, then checks that the result is not null. get() delegates to the static
 * provideInstance, which resolves the client and then calls proxyProvideContactApi.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportPhonebookContactsScreenModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final ImportPhonebookContactsScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public ImportPhonebookContactsScreenModule_ProvideContactApiFactory(
      ImportPhonebookContactsScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {
    // Nothing is cached here: each call asks for a RestClient and makes a new ContactApi, so reuse
    // depends on the DoubleCheck wrapper the component puts around this factory.
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(
      ImportPhonebookContactsScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  public static ImportPhonebookContactsScreenModule_ProvideContactApiFactory create(
      ImportPhonebookContactsScreenModule module, Provider<RestClient> restClientProvider) {
    return new ImportPhonebookContactsScreenModule_ProvideContactApiFactory(module, restClientProvider);
  }

  public static ContactApi proxyProvideContactApi(ImportPhonebookContactsScreenModule instance,
      RestClient dorroraRestClient) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContactApi(dorroraRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
