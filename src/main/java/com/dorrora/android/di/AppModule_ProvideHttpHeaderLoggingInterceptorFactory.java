/*
 * Supplies an HttpLoggingInterceptor from the module's provideHttpHeaderLoggingInterceptor. Its
 * return type matches the body-logging factory, so a consumer gets one or the other only according
 * to which factory it is wired to. get() passes through provideInstance to the proxy, which calls
 * the module and rejects a null result.
 */
package com.dorrora.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHttpHeaderLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public AppModule_ProvideHttpHeaderLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(AppModule module) {
    return proxyProvideHttpHeaderLoggingInterceptor(module);
  }

  public static AppModule_ProvideHttpHeaderLoggingInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideHttpHeaderLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpHeaderLoggingInterceptor(
      AppModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpHeaderLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
