/*
 * Supplies a MessageApi from MainActivityModule.provideMessageApi, feeding it a RestClient drawn
 * from the stored provider. Control runs from get to the static provideInstance, which resolves
 * the client, and then to proxyProvideMessageApi, which calls the module and refuses a null
 * result.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideMessageApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public MessageApi get() {
    // Each call resolves the RestClient and calls the module afresh, because this factory keeps no
    // instance.
    return provideInstance(module, restClientProvider);
  }

  public static MessageApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideMessageApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideMessageApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideMessageApiFactory(module, restClientProvider);
  }

  public static MessageApi proxyProvideMessageApi(
      MainActivityModule instance, RestClient restClient) {
    // A null MessageApi from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
