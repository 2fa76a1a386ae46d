/*
 * Dagger factory for Retrofit's Converter.Factory. It needs only the module, because
 * AppModule.provideConverterFactory builds its own ObjectMapper, and each get() produces a new
 * Jackson converter factory.
 */
package com.dorrora.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class AppModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final AppModule module;

  public AppModule_ProvideConverterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideInstance(module);
  }

  public static Converter.Factory provideInstance(AppModule module) {
    return proxyProvideConverterFactory(module);
  }

  public static AppModule_ProvideConverterFactoryFactory create(AppModule module) {
    return new AppModule_ProvideConverterFactoryFactory(module);
  }

  public static Converter.Factory proxyProvideConverterFactory(AppModule instance) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
