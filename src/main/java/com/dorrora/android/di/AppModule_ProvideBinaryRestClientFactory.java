/*
 * Dagger factory for the binaryRestClient binding. get() resolves the shared call adapter factory,
 * the binaryHttp client and Preferences, and AppModule.provideBinaryRestClient wraps them in a
 * RestClient that has no converter factory. The base URL is read from Preferences inside that
 * module call, so each get() reads it again and builds a new RestClient, because nothing is stored
 * here.
 */
package com.dorrora.android.di;

import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

public final class AppModule_ProvideBinaryRestClientFactory implements Factory<RestClient> {
  private final AppModule module;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Must supply the binaryHttp client for this binding to match AppModule; only the result of its
   * getClient() is used.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideBinaryRestClientFactory(
      AppModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RestClient get() {
    return provideInstance(module, callAdapterFactoryProvider, httpClientProvider, preferencesProvider);
  }

  public static RestClient provideInstance(
      AppModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<Preferences> preferencesProvider) {
    // The module method takes no converter factory, so none is requested here.
    return proxyProvideBinaryRestClient(module, callAdapterFactoryProvider.get(), httpClientProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideBinaryRestClientFactory create(
      AppModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideBinaryRestClientFactory(module, callAdapterFactoryProvider, httpClientProvider, preferencesProvider);
  }

  public static RestClient proxyProvideBinaryRestClient(
      AppModule instance,
      CallAdapter.Factory callAdapterFactory,
      HttpClient httpClient,
      Preferences preferences) {
    // Rejects a null result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBinaryRestClient(callAdapterFactory, httpClient, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
