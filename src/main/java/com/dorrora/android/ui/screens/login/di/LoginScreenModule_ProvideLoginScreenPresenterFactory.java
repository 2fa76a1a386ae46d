/*
 * Builds a LoginScreenPresenter for Dagger by calling
 * LoginScreenModule.provideLoginScreenPresenter with ten dependencies. The factory keeps the
 * module and one Provider per dependency. get() passes them to provideInstance, which resolves
 * each provider and hands the values to proxyProvideLoginScreenPresenter. That last step calls the
 * module method and rejects a null result. The factory holds no instance of its own, so every
 * get() resolves all providers again and calls the module method again.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.login.LoginScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideLoginScreenPresenterFactory
    implements Factory<LoginScreenPresenter> {
  /**
   * Module whose provideLoginScreenPresenter method constructs the presenter; the same module
   * object is used on every get().
   */
  private final LoginScreenModule module;

  /**
   * Supplies the view the presenter will drive; it is the first provider resolved in
   * provideInstance.
   */
  private final Provider<LoginScreenPresenter.View> viewProvider;

  private final Provider<AuthorisationController> authorisationControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  /**
   * Supplies the UserApi passed as the userService argument.
   */
  private final Provider<UserApi> userServiceProvider;

  private final Provider<FeaturesApi> featuresApiProvider;

  /**
   * Despite its name, this provider supplies the UserSettings argument, passed seventh, after
   * FeaturesApi.
   */
  private final Provider<UserSettings> preferencesManagerProvider;

  private final Provider<WatermarkController> watermarkControllerProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<MixpanelController> mixpanelControllerProvider;

  /**
   * Only stores the module and providers; nothing is resolved here, so building the factory never
   * creates a dependency.
   */
  public LoginScreenModule_ProvideLoginScreenPresenterFactory(
      LoginScreenModule module,
      Provider<LoginScreenPresenter.View> viewProvider,
      Provider<AuthorisationController> authorisationControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserApi> userServiceProvider,
      Provider<FeaturesApi> featuresApiProvider,
      Provider<UserSettings> preferencesManagerProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.authorisationControllerProvider = authorisationControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.userServiceProvider = userServiceProvider;
    this.featuresApiProvider = featuresApiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.watermarkControllerProvider = watermarkControllerProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
  }

  @Override
  public LoginScreenPresenter get() {
    // Delegates to the static path, so callers holding a factory and callers holding only
    // providers build the presenter the same way.
    return provideInstance(
        module,
        viewProvider,
        authorisationControllerProvider,
        sessionControllerProvider,
        userPersistenceProvider,
        userServiceProvider,
        featuresApiProvider,
        preferencesManagerProvider,
        watermarkControllerProvider,
        fileStorageProvider,
        mixpanelControllerProvider);
  }

  public static LoginScreenPresenter provideInstance(
      LoginScreenModule module,
      Provider<LoginScreenPresenter.View> viewProvider,
      Provider<AuthorisationController> authorisationControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserApi> userServiceProvider,
      Provider<FeaturesApi> featuresApiProvider,
      Provider<UserSettings> preferencesManagerProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    // Calls get() on each provider in parameter order, view first and MixpanelController last, so
    // each dependency is requested once per presenter; if any provider throws, the module method
    // is never reached.
    return proxyProvideLoginScreenPresenter(
        module,
        viewProvider.get(),
        authorisationControllerProvider.get(),
        sessionControllerProvider.get(),
        userPersistenceProvider.get(),
        userServiceProvider.get(),
        featuresApiProvider.get(),
        preferencesManagerProvider.get(),
        watermarkControllerProvider.get(),
        fileStorageProvider.get(),
        mixpanelControllerProvider.get());
  }

  /**
   * Static construction entry point; it takes the same arguments as the constructor and adds no
   * checks of its own.
   */
  public static LoginScreenModule_ProvideLoginScreenPresenterFactory create(
      LoginScreenModule module,
      Provider<LoginScreenPresenter.View> viewProvider,
      Provider<AuthorisationController> authorisationControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<UserApi> userServiceProvider,
      Provider<FeaturesApi> featuresApiProvider,
      Provider<UserSettings> preferencesManagerProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    return new LoginScreenModule_ProvideLoginScreenPresenterFactory(
        module,
        viewProvider,
        authorisationControllerProvider,
        sessionControllerProvider,
        userPersistenceProvider,
        userServiceProvider,
        featuresApiProvider,
        preferencesManagerProvider,
        watermarkControllerProvider,
        fileStorageProvider,
        mixpanelControllerProvider);
  }

  /**
   * Calls the module method on the given instance with values that are already resolved, for use
   * when the dependencies are at hand rather than behind providers.
   */
  public static LoginScreenPresenter proxyProvideLoginScreenPresenter(
      LoginScreenModule instance,
      LoginScreenPresenter.View view,
      AuthorisationController authorisationController,
      SessionController sessionController,
      UserPersistence userPersistence,
      UserApi userService,
      FeaturesApi featuresApi,
      UserSettings userSettings,
      WatermarkController watermarkController,
      FileStorage fileStorage,
      MixpanelController mixpanelController) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module method returns null, so a non-null presenter is the only possible result.
    return Preconditions.checkNotNull(
        instance.provideLoginScreenPresenter(
            view,
            authorisationController,
            sessionController,
            userPersistence,
            userService,
            featuresApi,
            userSettings,
            watermarkController,
            fileStorage,
            mixpanelController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
