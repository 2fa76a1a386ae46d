/*
 * Supplies UserSettings, built by AppModule.provideUserSettings from Preferences and a Jackson
 * ObjectMapper. get forwards to provideInstance, which resolves both providers and calls
 * proxyProvideUserSettings, where the module call and the null check happen. Each get repeats the
 * whole chain, so this class holds no instance.
 */
package com.dorrora.android.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.services.usersettings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserSettingsFactory implements Factory<UserSettings> {
  private final AppModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Only keeps references, so the providers are first queried when get runs.
   */
  public AppModule_ProvideUserSettingsFactory(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public UserSettings get() {
    return provideInstance(module, preferencesProvider, objectMapperProvider);
  }

  public static UserSettings provideInstance(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<ObjectMapper> objectMapperProvider) {
    // Preferences are fetched first, then the mapper, and a failure in either stops before the
    // module call.
    return proxyProvideUserSettings(module, preferencesProvider.get(), objectMapperProvider.get());
  }

  public static AppModule_ProvideUserSettingsFactory create(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new AppModule_ProvideUserSettingsFactory(module, preferencesProvider, objectMapperProvider);
  }

  public static UserSettings proxyProvideUserSettings(AppModule instance, Preferences preferences,
      ObjectMapper mapper) {
    // Throws NullPointerException instead of returning null from a non-nullable binding.
    return Preconditions.checkNotNull(instance.provideUserSettings(preferences, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
