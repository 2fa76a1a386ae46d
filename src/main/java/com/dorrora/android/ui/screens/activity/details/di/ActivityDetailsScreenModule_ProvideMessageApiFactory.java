/*
 * Adapts the module's MessageApi method into a factory: get() fetches a RestClient from the stored
 * provider and passes it to the module through the proxy, which rejects a null result.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDetailsScreenModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final ActivityDetailsScreenModule module;

  /**
   * In DaggerActivityDetailsScreenComponent this is the provider backed by
   * AppComponent.dorroraRestClient().
   */
  private final Provider<RestClient> restClientProvider;

  public ActivityDetailsScreenModule_ProvideMessageApiFactory(ActivityDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public MessageApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static MessageApi provideInstance(ActivityDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is fetched on every call, so an unscoped provider is consulted once per
    // MessageApi built.
    return proxyProvideMessageApi(module, restClientProvider.get());
  }

  public static ActivityDetailsScreenModule_ProvideMessageApiFactory create(ActivityDetailsScreenModule module, Provider<RestClient> restClientProvider) {
    return new ActivityDetailsScreenModule_ProvideMessageApiFactory(module, restClientProvider);
  }

  public static MessageApi proxyProvideMessageApi(ActivityDetailsScreenModule instance, RestClient restClient) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideMessageApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
