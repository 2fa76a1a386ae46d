/*
 * Supplies FileStorage by handing the Context from appContextProvider to the module's
 * provideFileStorage and checking that the result is not null. get(), provideInstance and
 * proxyProvideFileStorage form one chain: resolve the provider, call the module, check the result.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.persistence.files.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFileStorageFactory implements Factory<FileStorage> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideFileStorageFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FileStorage get() {
    return provideInstance(module, appContextProvider);
  }

  public static FileStorage provideInstance(AppModule module,
      Provider<Context> appContextProvider) {
    // Nothing is cached, so every get() resolves the Context and calls provideFileStorage again.
    return proxyProvideFileStorage(module, appContextProvider.get());
  }

  public static AppModule_ProvideFileStorageFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideFileStorageFactory(module, appContextProvider);
  }

  public static FileStorage proxyProvideFileStorage(AppModule instance, Context appContext) {
    // A null return becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFileStorage(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
