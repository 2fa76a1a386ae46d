/*
 * Makes a MessageApi by passing a RestClient to NavigationScreenModule's provideMessageApi. Each
 * get() goes through provideInstance, which asks the provider for a client, and then through
 * proxyProvideMessageApi, which makes the module call and rejects a null result. create is a
 * static form of the constructor, and no result is kept, so each get() calls the module again.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideMessageApiFactory(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public MessageApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static MessageApi provideInstance(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideMessageApi(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideMessageApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideMessageApiFactory(module, restClientProvider);
  }

  /**
   * If provideMessageApi returns null, checkNotNull throws a NullPointerException with the message
   * below.
   */
  public static MessageApi proxyProvideMessageApi(
      NavigationScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideMessageApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
