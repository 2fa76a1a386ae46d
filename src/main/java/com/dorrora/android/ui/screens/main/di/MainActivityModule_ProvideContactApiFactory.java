/*
 * Supplies ContactApi by fetching a RestClient from the held provider and passing it to the
 * module's provideContactApi on each get(). It keeps no cache, so repeated gets return the same
 * object only when a memoizing wrapper sits in front.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideContactApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ContactApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ContactApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is resolved lazily here rather than in the constructor.
    return proxyProvideContactApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideContactApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideContactApiFactory(module, restClientProvider);
  }

  /**
   * Static entry for the package-private provides method; a null result throws
   * NullPointerException with the fixed message.
   */
  public static ContactApi proxyProvideContactApi(MainActivityModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideContactApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
