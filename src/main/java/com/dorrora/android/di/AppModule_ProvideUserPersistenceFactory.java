/*
 * Builds UserPersistence from the app's Preferences and a Jackson ObjectMapper through
 * AppModule.provideUserPersistence. get passes the stored providers to provideInstance, which
 * resolves both and calls the proxy method. The proxy calls the module and checks the result for
 * null. Nothing is cached, so every get asks the module for a result again.
 */
package com.dorrora.android.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserPersistenceFactory implements Factory<UserPersistence> {
  private final AppModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Stores the providers only, and queries neither of them at construction.
   */
  public AppModule_ProvideUserPersistenceFactory(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public UserPersistence get() {
    return provideInstance(module, preferencesProvider, objectMapperProvider);
  }

  public static UserPersistence provideInstance(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<ObjectMapper> objectMapperProvider) {
    // Preferences are resolved before the ObjectMapper, so if the first provider throws, the
    // second is never called.
    return proxyProvideUserPersistence(module, preferencesProvider.get(), objectMapperProvider.get());
  }

  public static AppModule_ProvideUserPersistenceFactory create(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new AppModule_ProvideUserPersistenceFactory(module, preferencesProvider, objectMapperProvider);
  }

  public static UserPersistence proxyProvideUserPersistence(AppModule instance,
      Preferences preferences, ObjectMapper mapper) {
    // A null from the module leads to a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideUserPersistence(preferences, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
