/*
 * Supplies a ScriptsApi by handing a RestClient, resolved from the stored provider, to
 * MainActivityModule.provideScriptsApi. The path runs from get to provideInstance, which fetches
 * the client, and then to proxyProvideScriptsApi, which calls the module and rejects null.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideScriptsApiFactory implements Factory<ScriptsApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideScriptsApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ScriptsApi get() {
    // This factory keeps no instance, so each call resolves the RestClient and calls the module
    // anew.
    return provideInstance(module, restClientProvider);
  }

  public static ScriptsApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideScriptsApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideScriptsApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideScriptsApiFactory(module, restClientProvider);
  }

  public static ScriptsApi proxyProvideScriptsApi(
      MainActivityModule instance, RestClient restClient) {
    // Throws a NullPointerException with this message when the module returns null instead of a
    // ScriptsApi.
    return Preconditions.checkNotNull(
        instance.provideScriptsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
