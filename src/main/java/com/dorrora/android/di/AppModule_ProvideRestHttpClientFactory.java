/*
 * Supplies the REST HttpClient, which the module builds from a logging interceptor, a Stetho
 * interceptor, an AuthorisationInterceptor and Preferences. get() delegates to provideInstance,
 * which resolves the four providers and hands them to proxyProvideRestHttpClient. That proxy calls
 * the module and throws NullPointerException on a null result. Its dependencies are those of the
 * OAuth HttpClient factory plus an AuthorisationInterceptor. No client is stored, so each get()
 * repeats the chain.
 */
package com.dorrora.android.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.controllers.AuthorisationInterceptor;
import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideRestHttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  /**
   * Any HttpLoggingInterceptor provider fits here, so the body or header variant is chosen by what
   * create() is given.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  /**
   * Resolved on every get() along with the others. The factory itself never uses it and only
   * passes it to the module.
   */
  private final Provider<AuthorisationInterceptor> authorisationInterceptorProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideRestHttpClientFactory(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<AuthorisationInterceptor> authorisationInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.authorisationInterceptorProvider = authorisationInterceptorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HttpClient get() {
    return provideInstance(module, loggingInterceptorProvider, stethoInterceptorProvider, authorisationInterceptorProvider, preferencesProvider);
  }

  public static HttpClient provideInstance(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<AuthorisationInterceptor> authorisationInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    // Arguments resolve left to right. With four providers, a throw from the third,
    // authorisationInterceptorProvider, means Preferences is never requested and the module is not
    // called.
    return proxyProvideRestHttpClient(module, loggingInterceptorProvider.get(), stethoInterceptorProvider.get(), authorisationInterceptorProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideRestHttpClientFactory create(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<AuthorisationInterceptor> authorisationInterceptorProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideRestHttpClientFactory(module, loggingInterceptorProvider, stethoInterceptorProvider, authorisationInterceptorProvider, preferencesProvider);
  }

  public static HttpClient proxyProvideRestHttpClient(AppModule instance,
      HttpLoggingInterceptor loggingInterceptor, StethoInterceptor stethoInterceptor,
      AuthorisationInterceptor authorisationInterceptor, Preferences preferences) {
    return Preconditions.checkNotNull(instance.provideRestHttpClient(loggingInterceptor, stethoInterceptor, authorisationInterceptor, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
