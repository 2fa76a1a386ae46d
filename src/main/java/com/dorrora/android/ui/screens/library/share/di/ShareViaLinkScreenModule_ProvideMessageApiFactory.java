/*
 * Wraps the module's provideMessageApi in a Factory. get() fetches a RestClient from the given
 * provider and calls the module. It fails with a NullPointerException if the module returns null.
 * The static create, provideInstance and proxy methods let callers build the factory, or run the
 * same steps without one. The factory itself caches nothing; the component adds caching with
 * DoubleCheck.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareViaLinkScreenModule_ProvideMessageApiFactory
    implements Factory<MessageApi> {
  private final ShareViaLinkScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public ShareViaLinkScreenModule_ProvideMessageApiFactory(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public MessageApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static MessageApi provideInstance(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    // restClientProvider.get() runs on every call, so any reuse of the client depends on that
    // provider.
    return proxyProvideMessageApi(module, restClientProvider.get());
  }

  public static ShareViaLinkScreenModule_ProvideMessageApiFactory create(
      ShareViaLinkScreenModule module, Provider<RestClient> restClientProvider) {
    return new ShareViaLinkScreenModule_ProvideMessageApiFactory(module, restClientProvider);
  }

  public static MessageApi proxyProvideMessageApi(ShareViaLinkScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideMessageApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
