/*
 * Supplies a ScriptsApi by taking a RestClient from its provider and passing it to the module's
 * provideScriptsApi, which has the client create the API. get(), provideInstance and
 * proxyProvideScriptsApi form that chain, and the last one rejects a null result.
 */
package com.dorrora.android.ui.screens.scripts.create.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateScriptScreenModule_ProvideScriptsApiFactory implements Factory<ScriptsApi> {
  private final CreateScriptScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public CreateScriptScreenModule_ProvideScriptsApiFactory(
      CreateScriptScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ScriptsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static ScriptsApi provideInstance(
      CreateScriptScreenModule module, Provider<RestClient> restClientProvider) {
    // A RestClient is fetched from the provider on every call and is not kept between calls.
    return proxyProvideScriptsApi(module, restClientProvider.get());
  }

  public static CreateScriptScreenModule_ProvideScriptsApiFactory create(
      CreateScriptScreenModule module, Provider<RestClient> restClientProvider) {
    return new CreateScriptScreenModule_ProvideScriptsApiFactory(module, restClientProvider);
  }

  public static ScriptsApi proxyProvideScriptsApi(
      CreateScriptScreenModule instance, RestClient restClient) {
    // A null API from the module ends here in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideScriptsApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
