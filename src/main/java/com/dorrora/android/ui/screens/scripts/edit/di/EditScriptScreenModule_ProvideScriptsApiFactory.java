/*
 * Dagger factory for the ScriptsApi binding. get fetches a RestClient from its provider and passes
 * it to the module's provideScriptsApi, which asks the client to create the API. A null result is
 * rejected with NullPointerException.
 */
package com.dorrora.android.ui.screens.scripts.edit.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditScriptScreenModule_ProvideScriptsApiFactory
    implements Factory<ScriptsApi> {
  private final EditScriptScreenModule module;

  private final Provider<RestClient> dorroraRestClientProvider;

  public EditScriptScreenModule_ProvideScriptsApiFactory(
      EditScriptScreenModule module, Provider<RestClient> dorroraRestClientProvider) {
    this.module = module;
    this.dorroraRestClientProvider = dorroraRestClientProvider;
  }

  @Override
  public ScriptsApi get() {
    return provideInstance(module, dorroraRestClientProvider);
  }

  public static ScriptsApi provideInstance(
      EditScriptScreenModule module, Provider<RestClient> dorroraRestClientProvider) {
    // The client is fetched on every get, so without the component's DoubleCheck each call would
    // also go back to AppComponent for it.
    return proxyProvideScriptsApi(module, dorroraRestClientProvider.get());
  }

  public static EditScriptScreenModule_ProvideScriptsApiFactory create(
      EditScriptScreenModule module, Provider<RestClient> dorroraRestClientProvider) {
    return new EditScriptScreenModule_ProvideScriptsApiFactory(module, dorroraRestClientProvider);
  }

  public static ScriptsApi proxyProvideScriptsApi(
      EditScriptScreenModule module, RestClient dorroraRestClient) {
    return Preconditions.checkNotNull(
        module.provideScriptsApi(dorroraRestClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
