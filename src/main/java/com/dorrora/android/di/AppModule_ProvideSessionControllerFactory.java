/*
 * Builds a SessionController for Dagger by taking six dependencies from their providers and
 * handing them to AppModule.provideSessionController. Control runs from get to provideInstance to
 * proxyProvideSessionController. The constructor and create only store the module and providers
 * for later. Nothing is built until get is called. Each call resolves every provider afresh and
 * calls the module method again, so this class keeps no instance of its own.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionControllerFactory implements Factory<SessionController> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  /**
   * Supplies the UserSettings object, which is passed on as the userSettingSharedPrefs argument of
   * the module method.
   */
  private final Provider<UserSettings> userSettingSharedPrefsProvider;

  private final Provider<UploadScheduler> uploadSchedulerProvider;

  private final Provider<MixpanelController> mixpanelControllerProvider;

  /**
   * Only stores references and queries no provider here, so a provider that cannot yet supply its
   * value does not make construction fail.
   */
  public AppModule_ProvideSessionControllerFactory(AppModule module,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserSettings> userSettingSharedPrefsProvider,
      Provider<UploadScheduler> uploadSchedulerProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.userSettingSharedPrefsProvider = userSettingSharedPrefsProvider;
    this.uploadSchedulerProvider = uploadSchedulerProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
  }

  @Override
  public SessionController get() {
    return provideInstance(module, appContextProvider, preferencesProvider, userPersistenceProvider, userSettingSharedPrefsProvider, uploadSchedulerProvider, mixpanelControllerProvider);
  }

  public static SessionController provideInstance(AppModule module,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserSettings> userSettingSharedPrefsProvider,
      Provider<UploadScheduler> uploadSchedulerProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    // Arguments are evaluated left to right, so the providers are queried in this order, from the
    // context to the Mixpanel controller. If one throws, the later ones are not queried and the
    // module method is never called.
    return proxyProvideSessionController(module, appContextProvider.get(), preferencesProvider.get(), userPersistenceProvider.get(), userSettingSharedPrefsProvider.get(), uploadSchedulerProvider.get(), mixpanelControllerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call.
   */
  public static AppModule_ProvideSessionControllerFactory create(AppModule module,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserSettings> userSettingSharedPrefsProvider,
      Provider<UploadScheduler> uploadSchedulerProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    return new AppModule_ProvideSessionControllerFactory(module, appContextProvider, preferencesProvider, userPersistenceProvider, userSettingSharedPrefsProvider, uploadSchedulerProvider, mixpanelControllerProvider);
  }

  public static SessionController proxyProvideSessionController(AppModule instance,
      Context appContext, Preferences preferences, UserPersistence userPersistence,
      UserSettings userSettingSharedPrefs, UploadScheduler uploadScheduler,
      MixpanelController mixpanelController) {
    // Rejects a null result from the module with a NullPointerException carrying the given
    // message, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideSessionController(appContext, preferences, userPersistence, userSettingSharedPrefs, uploadScheduler, mixpanelController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
