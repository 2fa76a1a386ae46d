/*
 * Produces the screen's ContactApi by pulling a RestClient from its provider and handing it to the
 * module's provideContactApi. get delegates to the static provideInstance, which resolves the
 * provider and calls proxyProvideContactApi; that last step rejects a null result. Each get builds
 * a fresh ContactApi, so any reuse depends on the caller wrapping this factory.
 */
package com.dorrora.android.ui.screens.contact.details.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactDetailsScreenModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final ContactDetailsScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public ContactDetailsScreenModule_ProvideContactApiFactory(
      ContactDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(
      ContactDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  public static ContactDetailsScreenModule_ProvideContactApiFactory create(
      ContactDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    return new ContactDetailsScreenModule_ProvideContactApiFactory(module, restClientProvider);
  }

  public static ContactApi proxyProvideContactApi(
      ContactDetailsScreenModule instance, RestClient restClient) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideContactApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
