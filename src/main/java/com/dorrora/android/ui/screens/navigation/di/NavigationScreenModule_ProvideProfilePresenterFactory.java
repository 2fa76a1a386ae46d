/*
 * Builds the ProfilePresenter by calling NavigationScreenModule's provideProfilePresenter with
 * nine dependencies: view, session controller, network monitor, user persistence, navigation
 * screen presenter, user API, features API, watermark controller and file storage. The constructor
 * or create keeps the module and nine providers. get() hands them to provideInstance, which
 * resolves every provider, and proxyProvideProfilePresenter then calls the module and rejects
 * null. The view provider has the type the profile gated-view factory here makes, and the
 * navigation screen presenter provider has the type the navigation screen presenter factory here
 * makes. Each get() builds afresh.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideProfilePresenterFactory
    implements Factory<ProfilePresenter> {
  /**
   * Owns provideProfilePresenter and is stored as given, with no null check.
   */
  private final NavigationScreenModule module;

  private final Provider<ProfilePresenter.View> viewProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  /**
   * The activity list and script list presenter factories in this package take a provider of the
   * same type.
   */
  private final Provider<NavigationScreenPresenter> navigationScreenPresenterProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<FeaturesApi> featuresApiProvider;

  private final Provider<WatermarkController> watermarkControllerProvider;

  private final Provider<FileStorage> fileStorageProvider;

  public NavigationScreenModule_ProvideProfilePresenterFactory(
      NavigationScreenModule module,
      Provider<ProfilePresenter.View> viewProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserApi> userApiProvider,
      Provider<FeaturesApi> featuresApiProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<FileStorage> fileStorageProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.navigationScreenPresenterProvider = navigationScreenPresenterProvider;
    this.userApiProvider = userApiProvider;
    this.featuresApiProvider = featuresApiProvider;
    this.watermarkControllerProvider = watermarkControllerProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  /**
   * One call resolves nine providers and makes one module call, in the order fixed by
   * provideInstance's parameters.
   */
  @Override
  public ProfilePresenter get() {
    return provideInstance(
        module,
        viewProvider,
        sessionControllerProvider,
        networkMonitorProvider,
        userPersistenceProvider,
        navigationScreenPresenterProvider,
        userApiProvider,
        featuresApiProvider,
        watermarkControllerProvider,
        fileStorageProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in order from view to
   * file storage. If the fourth (user persistence) throws, the five after it and the module method
   * are never reached.
   */
  public static ProfilePresenter provideInstance(
      NavigationScreenModule module,
      Provider<ProfilePresenter.View> viewProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserApi> userApiProvider,
      Provider<FeaturesApi> featuresApiProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<FileStorage> fileStorageProvider) {
    return proxyProvideProfilePresenter(
        module,
        viewProvider.get(),
        sessionControllerProvider.get(),
        networkMonitorProvider.get(),
        userPersistenceProvider.get(),
        navigationScreenPresenterProvider.get(),
        userApiProvider.get(),
        featuresApiProvider.get(),
        watermarkControllerProvider.get(),
        fileStorageProvider.get());
  }

  /**
   * Only captures the arguments. No provider is resolved here, so building the factory does no
   * dependency work.
   */
  public static NavigationScreenModule_ProvideProfilePresenterFactory create(
      NavigationScreenModule module,
      Provider<ProfilePresenter.View> viewProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<UserApi> userApiProvider,
      Provider<FeaturesApi> featuresApiProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<FileStorage> fileStorageProvider) {
    return new NavigationScreenModule_ProvideProfilePresenterFactory(
        module,
        viewProvider,
        sessionControllerProvider,
        networkMonitorProvider,
        userPersistenceProvider,
        navigationScreenPresenterProvider,
        userApiProvider,
        featuresApiProvider,
        watermarkControllerProvider,
        fileStorageProvider);
  }

  /**
   * Takes resolved objects directly. checkNotNull returns the presenter unchanged, or throws a
   * NullPointerException with the message below when the module returns null.
   */
  public static ProfilePresenter proxyProvideProfilePresenter(
      NavigationScreenModule instance,
      ProfilePresenter.View view,
      SessionController sessionController,
      NetworkMonitor networkMonitor,
      UserPersistence userPersistence,
      NavigationScreenPresenter navigationScreenPresenter,
      UserApi userApi,
      FeaturesApi featuresApi,
      WatermarkController watermarkController,
      FileStorage fileStorage) {
    return Preconditions.checkNotNull(
        instance.provideProfilePresenter(
            view,
            sessionController,
            networkMonitor,
            userPersistence,
            navigationScreenPresenter,
            userApi,
            featuresApi,
            watermarkController,
            fileStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
