/*
 * Supplies a RestClient by handing four resolved dependencies to the module's
 * provideDorroraRestClient: a Retrofit Converter.Factory, a CallAdapter.Factory, an HttpClient and
 * Preferences. get() delegates to the static provideInstance, which resolves each Provider and
 * calls the static proxy, and those statics let the same path run without a factory object.
 * Nothing is kept between calls, so each get() resolves all four providers and calls the module
 * again.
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
 * Builds the Dorrora RestClient. It has the same dependency types as the OAuth RestClient factory,
 * so the HttpClient it wraps is whichever provider is passed to create().
 */
public final class AppModule_ProvideDorroraRestClientFactory implements Factory<RestClient> {
  private final AppModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Stores the providers without resolving them. Nothing is checked here, so a null module fails
   * only on the first get(), when the module method is called on it.
   */
  public AppModule_ProvideDorroraRestClientFactory(AppModule module,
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
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order. If converterFactoryProvider.get() throws, the other three are never asked.
    return proxyProvideDorroraRestClient(module, converterFactoryProvider.get(), callAdapterFactoryProvider.get(), httpClientProvider.get(), preferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor, which builds a new factory on every call rather than
   * reusing one.
   */
  public static AppModule_ProvideDorroraRestClientFactory create(AppModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HttpClient> httpClientProvider, Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideDorroraRestClientFactory(module, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider, preferencesProvider);
  }

  public static RestClient proxyProvideDorroraRestClient(AppModule instance,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, HttpClient httpClient,
      Preferences preferences) {
    // A null from provideDorroraRestClient throws NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.provideDorroraRestClient(converterFactory, callAdapterFactory, httpClient, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
