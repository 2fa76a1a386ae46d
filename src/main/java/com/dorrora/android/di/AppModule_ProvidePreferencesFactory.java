/*
 * Supplies Preferences by passing the Context from appContextProvider to the module's
 * providePreferences. get() runs through provideInstance, which resolves the Context, into
 * proxyProvidePreferences, which calls the module and throws NullPointerException rather than
 * return null.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  /**
   * Stores both arguments as given, and no null check happens until get().
   */
  public AppModule_ProvidePreferencesFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Preferences get() {
    return provideInstance(module, appContextProvider);
  }

  public static Preferences provideInstance(AppModule module,
      Provider<Context> appContextProvider) {
    // Nothing is cached here, so each call resolves the Context and calls providePreferences
    // again.
    return proxyProvidePreferences(module, appContextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidePreferencesFactory(module, appContextProvider);
  }

  public static Preferences proxyProvidePreferences(AppModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.providePreferences(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
