/*
 * Builds a ContactApi by passing a RestClient from its provider to the module's provideContactApi.
 * get() delegates to provideInstance, which fetches the client and calls proxyProvideContactApi.
 * That proxy is the only place the module method is called and its result checked.
 */
package com.dorrora.android.ui.screens.contact.create.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped factory: each get() builds a new ContactApi. The DoubleCheck wrapper in the component
 * keeps it to one instance.
 */
public final class CreateContactScreenModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final CreateContactScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public CreateContactScreenModule_ProvideContactApiFactory(CreateContactScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(CreateContactScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The RestClient provider is read on every call, so each new ContactApi is built from whatever
    // client it returns at that moment.
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  public static CreateContactScreenModule_ProvideContactApiFactory create(
      CreateContactScreenModule module, Provider<RestClient> restClientProvider) {
    return new CreateContactScreenModule_ProvideContactApiFactory(module, restClientProvider);
  }

  public static ContactApi proxyProvideContactApi(CreateContactScreenModule instance,
      RestClient restClient) {
    // A null from the module fails here with a NullPointerException, so it never reaches the
    // presenter.
    return Preconditions.checkNotNull(instance.provideContactApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
