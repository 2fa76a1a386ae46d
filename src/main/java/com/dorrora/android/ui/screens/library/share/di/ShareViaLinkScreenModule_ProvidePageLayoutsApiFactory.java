/*
 * Wraps the module's providePageLayoutsApi in a Factory. get() fetches a RestClient from the
 * supplied provider and passes it to the module. It turns a null result into a
 * NullPointerException. The static create, provideInstance and proxy methods expose construction
 * and the same steps without an instance. The factory holds no result of its own; the component
 * caches through DoubleCheck.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareViaLinkScreenModule_ProvidePageLayoutsApiFactory
    implements Factory<PageLayoutsApi> {
  private final ShareViaLinkScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public ShareViaLinkScreenModule_ProvidePageLayoutsApiFactory(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public PageLayoutsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static PageLayoutsApi provideInstance(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    // A fresh RestClient lookup happens on each call. Whether the same client comes back is up to
    // the provider.
    return proxyProvidePageLayoutsApi(module, restClientProvider.get());
  }

  public static ShareViaLinkScreenModule_ProvidePageLayoutsApiFactory create(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    return new ShareViaLinkScreenModule_ProvidePageLayoutsApiFactory(module, restClientProvider);
  }

  public static PageLayoutsApi proxyProvidePageLayoutsApi(ShareViaLinkScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.providePageLayoutsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
