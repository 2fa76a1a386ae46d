/*
 * Supplies a Retrofit CallAdapter.Factory to Dagger by calling
 * AppModule.provideRxJava2CallAdapterFactory. The get, provideInstance and proxy methods form one
 * chain that ends in a null check.
 */
package com.dorrora.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class AppModule_ProvideRxJava2CallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final AppModule module;

  public AppModule_ProvideRxJava2CallAdapterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideInstance(module);
  }

  public static CallAdapter.Factory provideInstance(AppModule module) {
    return proxyProvideRxJava2CallAdapterFactory(module);
  }

  public static AppModule_ProvideRxJava2CallAdapterFactoryFactory create(AppModule module) {
    return new AppModule_ProvideRxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * Calls the module method on every invocation, since nothing is cached here, and throws
   * NullPointerException with the given message if it returns null.
   */
  public static CallAdapter.Factory proxyProvideRxJava2CallAdapterFactory(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
