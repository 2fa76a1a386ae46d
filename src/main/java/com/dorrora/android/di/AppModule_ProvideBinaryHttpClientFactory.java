/*
 * Dagger factory for the binaryHttp HttpClient. get() pulls a logging interceptor, the Stetho
 * interceptor and Preferences from their providers and calls AppModule.provideBinaryHttpClient
 * with them, and the module method adds a fresh HostSelectionInterceptor. The logging provider has
 * no qualifier in this class, so the caller must pass the one bound to httpHeaderLogging to keep
 * header-level logging. Nothing is cached, so each get() yields a new HttpClient.
 */
package com.dorrora.android.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideBinaryHttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  /**
   * Expected to supply the header-logging interceptor; its type alone does not tell it apart from
   * the body logger.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideBinaryHttpClientFactory(
      AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HttpClient get() {
    return provideInstance(module, loggingInterceptorProvider, stethoInterceptorProvider, preferencesProvider);
  }

  public static HttpClient provideInstance(
      AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    // All three providers are resolved in argument order at every call.
    return proxyProvideBinaryHttpClient(module, loggingInterceptorProvider.get(), stethoInterceptorProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideBinaryHttpClientFactory create(
      AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideBinaryHttpClientFactory(module, loggingInterceptorProvider, stethoInterceptorProvider, preferencesProvider);
  }

  public static HttpClient proxyProvideBinaryHttpClient(
      AppModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      StethoInterceptor stethoInterceptor,
      Preferences preferences) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideBinaryHttpClient(httpLoggingInterceptor, stethoInterceptor, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
