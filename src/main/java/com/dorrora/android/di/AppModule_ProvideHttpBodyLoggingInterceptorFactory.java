/*
 * Supplies an HttpLoggingInterceptor from the module's provideHttpBodyLoggingInterceptor, which
 * takes no dependencies, so the factory holds only the module. get() reaches the module through
 * provideInstance and proxyProvideHttpBodyLoggingInterceptor, and a null result throws
 * NullPointerException.
 */
package com.dorrora.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHttpBodyLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public AppModule_ProvideHttpBodyLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(AppModule module) {
    // No result is kept, so each call asks the module for an interceptor again.
    return proxyProvideHttpBodyLoggingInterceptor(module);
  }

  public static AppModule_ProvideHttpBodyLoggingInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideHttpBodyLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpBodyLoggingInterceptor(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpBodyLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
