/*
 * Builds a MainActivityPresenter by resolving seven dependencies and passing them to
 * MainActivityModule.provideMainActivityPresenter. The dependencies are the view, user settings,
 * drafts DAO, file storage, user persistence, Mixpanel controller and session controller. The
 * factory holds the module and one provider per dependency, and no provider is queried until get
 * is called. A get call passes to provideInstance, which resolves every provider, and then to
 * proxyProvideMainActivityPresenter, which calls the module and rejects a null presenter.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.main.MainActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainActivityPresenterFactory
    implements Factory<MainActivityPresenter> {
  private final MainActivityModule module;

  /**
   * Each provider field maps to one parameter of provideMainActivityPresenter, and each is stored
   * unresolved so that its value is fetched afresh on every get.
   */
  private final Provider<MainActivityPresenter.View> viewProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<DraftsDAO> draftsDAOProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<MixpanelController> mixpanelControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public MainActivityModule_ProvideMainActivityPresenterFactory(
      MainActivityModule module,
      Provider<MainActivityPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    // Only assignments happen here, so constructing the factory resolves none of the seven
    // dependencies and calls nothing on the module.
    this.module = module;
    this.viewProvider = viewProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.draftsDAOProvider = draftsDAOProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Without caching, every call resolves all seven providers and invokes the module method
    // again.
    return provideInstance(
        module,
        viewProvider,
        userSettingsProvider,
        draftsDAOProvider,
        fileStorageProvider,
        userPersistenceProvider,
        mixpanelControllerProvider,
        sessionControllerProvider);
  }

  public static MainActivityPresenter provideInstance(
      MainActivityModule module,
      Provider<MainActivityPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // written: view first and session controller last. If one provider throws, the providers after
    // it are never queried and the module method is not called.
    return proxyProvideMainActivityPresenter(
        module,
        viewProvider.get(),
        userSettingsProvider.get(),
        draftsDAOProvider.get(),
        fileStorageProvider.get(),
        userPersistenceProvider.get(),
        mixpanelControllerProvider.get(),
        sessionControllerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the module and the seven providers in
   * the same order as the constructor and provideInstance.
   */
  public static MainActivityModule_ProvideMainActivityPresenterFactory create(
      MainActivityModule module,
      Provider<MainActivityPresenter.View> viewProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new MainActivityModule_ProvideMainActivityPresenterFactory(
        module,
        viewProvider,
        userSettingsProvider,
        draftsDAOProvider,
        fileStorageProvider,
        userPersistenceProvider,
        mixpanelControllerProvider,
        sessionControllerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies invoke the module method directly,
   * skipping the providers while keeping the null check.
   */
  public static MainActivityPresenter proxyProvideMainActivityPresenter(
      MainActivityModule instance,
      MainActivityPresenter.View view,
      UserSettings userSettings,
      DraftsDAO draftsDAO,
      FileStorage fileStorage,
      UserPersistence userPersistence,
      MixpanelController mixpanelController,
      SessionController sessionController) {
    // Preconditions.checkNotNull throws a NullPointerException with the message below when the
    // module yields null, so callers can rely on a non-null presenter.
    return Preconditions.checkNotNull(
        instance.provideMainActivityPresenter(
            view,
            userSettings,
            draftsDAO,
            fileStorage,
            userPersistence,
            mixpanelController,
            sessionController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
