/*
 * Supplies the Context by calling AppModule.providesAppContext() on every get(), without caching,
 * so each call returns whatever that module method returns at that moment.
 */
package com.dorrora.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProvidesAppContext(module);
  }

  public static AppModule_ProvidesAppContextFactory create(AppModule module) {
    return new AppModule_ProvidesAppContextFactory(module);
  }

  public static Context proxyProvidesAppContext(AppModule instance) {
    // A null from the module is turned into a NullPointerException with this message by
    // checkNotNull.
    return Preconditions.checkNotNull(instance.providesAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
