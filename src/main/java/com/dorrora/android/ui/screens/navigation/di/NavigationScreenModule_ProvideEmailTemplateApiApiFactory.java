/*
 * Builds the EmailTemplateApi for injection by passing the RestClient from its provider to
 * NavigationScreenModule.provideEmailTemplateApiApi. The instance get() and the static
 * provideInstance share one path, and the static proxy makes the module call. Code that holds only
 * the module and a RestClient can therefore reach the same result. Each get() resolves the
 * RestClient again and calls the module again, and no result is kept.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.email.EmailTemplateApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideEmailTemplateApiApiFactory
    implements Factory<EmailTemplateApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideEmailTemplateApiApiFactory(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public EmailTemplateApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static EmailTemplateApi provideInstance(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideEmailTemplateApiApi(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideEmailTemplateApiApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideEmailTemplateApiApiFactory(module, restClientProvider);
  }

  public static EmailTemplateApi proxyProvideEmailTemplateApiApi(
      NavigationScreenModule instance, RestClient restClient) {
    // A null result from the module throws a NullPointerException here with this message, so
    // injected fields never receive a null API.
    return Preconditions.checkNotNull(
        instance.provideEmailTemplateApiApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
