/*
 * Provides a StethoInterceptor through AppModule.provideStethoInterceptor, with get delegating to
 * provideInstance and then to the proxy method.
 */
package com.dorrora.android.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final AppModule module;

  public AppModule_ProvideStethoInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    return provideInstance(module);
  }

  /**
   * Needs no providers, because the module method takes no arguments.
   */
  public static StethoInterceptor provideInstance(AppModule module) {
    return proxyProvideStethoInterceptor(module);
  }

  public static AppModule_ProvideStethoInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideStethoInterceptorFactory(module);
  }

  public static StethoInterceptor proxyProvideStethoInterceptor(AppModule instance) {
    // Each call invokes the module method again, and a null result throws NullPointerException
    // instead of being handed on.
    return Preconditions.checkNotNull(instance.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
