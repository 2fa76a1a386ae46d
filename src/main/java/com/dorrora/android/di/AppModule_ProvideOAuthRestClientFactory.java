/*
 * Supplies a RestClient for OAuth by giving the module's provideOAuthRestClient a
 * Converter.Factory, a CallAdapter.Factory, an HttpClient and Preferences. get() passes through
 * provideInstance, which resolves the four providers in parameter order, to
 * proxyProvideOAuthRestClient, which calls the module and checks the result. The factory holds
 * only providers and the module, so each get() resolves every provider and builds through the
 * module again.
 */
package com.dorrora.android.di;

import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Builds the RestClient used for OAuth. Its dependencies have the same types as the Dorrora
 * RestClient factory, so which HttpClient it wraps depends only on the provider passed to
 * create().
 */
public final class AppModule_ProvideOAuthRestClientFactory implements Factory<RestClient> {
  private final AppModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Resolved on every get(). Whether repeated calls share one HttpClient depends on this provider,
   * not on the factory.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideOAuthRestClientFactory(AppModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpClient> httpClientProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RestClient get() {
    return provideInstance(module, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider, preferencesProvider);
  }

  public static RestClient provideInstance(AppModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpClient> httpClientProvider, Provider<Preferences> preferencesProvider) {
    // If any provider throws, the module is never called, and providers to the right of the
    // failing one are not resolved either.
    return proxyProvideOAuthRestClient(module, converterFactoryProvider.get(), callAdapterFactoryProvider.get(), httpClientProvider.get(), preferencesProvider.get());
  }

  /**
   * Equivalent to the constructor: each call returns a new factory.
   */
  public static AppModule_ProvideOAuthRestClientFactory create(AppModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpClient> httpClientProvider, Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideOAuthRestClientFactory(module, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider, preferencesProvider);
  }

  public static RestClient proxyProvideOAuthRestClient(AppModule instance,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, HttpClient httpClient,
      Preferences preferences) {
    // A null from provideOAuthRestClient is not returned; checkNotNull throws NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(instance.provideOAuthRestClient(converterFactory, callAdapterFactory, httpClient, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
