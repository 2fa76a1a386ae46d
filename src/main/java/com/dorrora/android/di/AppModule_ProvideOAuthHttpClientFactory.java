/*
 * Supplies the HttpClient that the module builds for OAuth from an HttpLoggingInterceptor, a
 * Stetho interceptor and Preferences. get() delegates to provideInstance, which resolves all three
 * providers and passes them to proxyProvideOAuthHttpClient. That proxy calls the module and throws
 * NullPointerException on a null result. Unlike the REST HttpClient factory, it takes no
 * AuthorisationInterceptor. Each get() repeats the whole chain, since no client is stored.
 */
package com.dorrora.android.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOAuthHttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  /**
   * The logging interceptor is typed only as HttpLoggingInterceptor, so whether it is the body or
   * the header variant depends on the provider passed to create().
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideOAuthHttpClientFactory(AppModule module,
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

  public static HttpClient provideInstance(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    // Arguments are evaluated left to right, so the logging interceptor is resolved first and
    // Preferences last. A failure in one provider leaves the later ones unresolved.
    return proxyProvideOAuthHttpClient(module, loggingInterceptorProvider.get(), stethoInterceptorProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideOAuthHttpClientFactory create(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideOAuthHttpClientFactory(module, loggingInterceptorProvider, stethoInterceptorProvider, preferencesProvider);
  }

  public static HttpClient proxyProvideOAuthHttpClient(AppModule instance,
      HttpLoggingInterceptor loggingInterceptor, StethoInterceptor stethoInterceptor,
      Preferences preferences) {
    return Preconditions.checkNotNull(instance.provideOAuthHttpClient(loggingInterceptor, stethoInterceptor, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
