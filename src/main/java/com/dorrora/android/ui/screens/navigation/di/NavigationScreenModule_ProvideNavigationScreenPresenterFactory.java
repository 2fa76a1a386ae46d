/*
 * Builds the NavigationScreenPresenter by calling NavigationScreenModule's
 * provideNavigationScreenPresenter with a view, user settings, drafts DAO, file storage, user
 * persistence and Mixpanel controller. Its view comes from a provider of the type the gated-view
 * factory here makes. The presenter it returns has the type that the activity list, profile and
 * script list presenter factories here take a provider of. get() resolves the six stored providers
 * through provideInstance, and proxyProvideNavigationScreenPresenter makes the module call and the
 * null check. The class keeps no instance, so every get() repeats the whole build.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideNavigationScreenPresenterFactory
    implements Factory<NavigationScreenPresenter> {
  private final NavigationScreenModule module;

  /**
   * Resolved again on every get(), not once at construction.
   */
  private final Provider<NavigationScreenPresenter.View> viewProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<DraftsDAO> draftsDAOProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<MixpanelController> mixpanelControllerProvider;

  public NavigationScreenModule_ProvideNavigationScreenPresenterFactory(
      NavigationScreenModule module,
      Provider<NavigationScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.draftsDAOProvider = draftsDAOProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
  }

  /**
   * With a null module, all six providers are resolved first, and only then does the call in
   * proxyProvideNavigationScreenPresenter throw a NullPointerException.
   */
  @Override
  public NavigationScreenPresenter get() {
    return provideInstance(
        module,
        viewProvider,
        userSettingsProvider,
        draftsDAOProvider,
        fileStorageProvider,
        userPersistenceProvider,
        mixpanelControllerProvider);
  }

  /**
   * Resolves the providers left to right in parameter order, view first and Mixpanel controller
   * last. An exception from any of them stops the build before the module is called.
   */
  public static NavigationScreenPresenter provideInstance(
      NavigationScreenModule module,
      Provider<NavigationScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    return proxyProvideNavigationScreenPresenter(
        module,
        viewProvider.get(),
        userSettingsProvider.get(),
        draftsDAOProvider.get(),
        fileStorageProvider.get(),
        userPersistenceProvider.get(),
        mixpanelControllerProvider.get());
  }

  public static NavigationScreenModule_ProvideNavigationScreenPresenterFactory create(
      NavigationScreenModule module,
      Provider<NavigationScreenPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    return new NavigationScreenModule_ProvideNavigationScreenPresenterFactory(
        module,
        viewProvider,
        userSettingsProvider,
        draftsDAOProvider,
        fileStorageProvider,
        userPersistenceProvider,
        mixpanelControllerProvider);
  }

  /**
   * checkNotNull returns a non-null presenter unchanged and throws a NullPointerException with the
   * message below if the module returns null.
   */
  public static NavigationScreenPresenter proxyProvideNavigationScreenPresenter(
      NavigationScreenModule instance,
      NavigationScreenPresenter.View view,
      UserSettings userSettings,
      DraftsDAO draftsDAO,
      FileStorage fileStorage,
      UserPersistence userPersistence,
      MixpanelController mixpanelController) {
    return Preconditions.checkNotNull(
        instance.provideNavigationScreenPresenter(
            view,
            userSettings,
            draftsDAO,
            fileStorage,
            userPersistence,
            mixpanelController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
