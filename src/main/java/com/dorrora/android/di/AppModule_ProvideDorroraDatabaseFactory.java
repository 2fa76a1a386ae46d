/*
 * Supplies a DorroraDatabase to the dependency graph by pairing an AppModule with a Provider of
 * Context. get() passes through provideInstance, which resolves the Context, to
 * proxyProvideDorroraDatabase, which calls the module's provider method and rejects a null result.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.persistence.DorroraDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds DorroraDatabase from a Context. Because this factory caches nothing, each get() asks the
 * module for a database again.
 */
public final class AppModule_ProvideDorroraDatabaseFactory implements Factory<DorroraDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDorroraDatabaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DorroraDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static DorroraDatabase provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from its provider on every call, not once when the factory is built.
    return proxyProvideDorroraDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideDorroraDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDorroraDatabaseFactory(module, contextProvider);
  }

  public static DorroraDatabase proxyProvideDorroraDatabase(AppModule instance, Context context) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideDorroraDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
