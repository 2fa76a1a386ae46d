/*
 * Factory for ContactApi. get pulls a RestClient from the supplied provider and calls the module's
 * provideContactApi with it. The static helpers run the same steps without a factory instance.
 * proxyProvideContactApi turns a null result into a NullPointerException with the given message.
 */
package com.dorrora.android.ui.screens.contact.edit.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditContactScreenModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final EditContactScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public EditContactScreenModule_ProvideContactApiFactory(EditContactScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(EditContactScreenModule module,
      Provider<RestClient> restClientProvider) {
    // restClientProvider.get and the module method run on every call, so each call builds a new
    // API object. The component wraps this factory in DoubleCheck so that happens once.
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  public static EditContactScreenModule_ProvideContactApiFactory create(
      EditContactScreenModule module, Provider<RestClient> restClientProvider) {
    return new EditContactScreenModule_ProvideContactApiFactory(module, restClientProvider);
  }

  public static ContactApi proxyProvideContactApi(EditContactScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideContactApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
