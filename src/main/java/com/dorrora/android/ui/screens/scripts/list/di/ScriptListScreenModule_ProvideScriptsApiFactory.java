/*
 * Turns the module's provideScriptsApi into a Factory that the component wraps in DoubleCheck. As
 * a result the REST client is read and ScriptsApi is created only on the first get.
 */
package com.dorrora.android.ui.screens.scripts.list.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces ScriptsApi by calling the module with the RestClient that
 * AppComponent.dorroraRestClient() supplies.
 */
public final class ScriptListScreenModule_ProvideScriptsApiFactory
    implements Factory<ScriptsApi> {
  private final ScriptListScreenModule module;

  /**
   * Read only inside provideInstance. In this component it is RestClientProvider, which asks the
   * AppComponent on every call.
   */
  private final Provider<RestClient> restClientProvider;

  public ScriptListScreenModule_ProvideScriptsApiFactory(
      ScriptListScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ScriptsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ScriptsApi provideInstance(
      ScriptListScreenModule module, Provider<RestClient> restClientProvider) {
    // The client is resolved first and then handed to the module, which calls restClient.create
    // for the ScriptsApi interface.
    return proxyProvideScriptsApi(module, restClientProvider.get());
  }

  public static ScriptListScreenModule_ProvideScriptsApiFactory create(
      ScriptListScreenModule module, Provider<RestClient> restClientProvider) {
    return new ScriptListScreenModule_ProvideScriptsApiFactory(module, restClientProvider);
  }

  public static ScriptsApi proxyProvideScriptsApi(
      ScriptListScreenModule instance, RestClient restClient) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideScriptsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
