/*
 * Fills NavigationScreenActivity's injected fields: one Provider is held per field, and
 * injectMembers asks each provider for an instance in turn and assigns it directly to the
 * activity. Because the assignment is direct, the activity's @Inject fields must stay at least
 * package-visible. The static inject methods set a single field each, and create builds the same
 * injector as the constructor.
 */
package com.dorrora.android.ui.screens.navigation;

import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationScreenActivity_MembersInjector implements MembersInjector<NavigationScreenActivity> {
  private final Provider<NavigationScreenPresenter> presenterProvider;

  private final Provider<ProfilePresenter> profilePresenterProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public NavigationScreenActivity_MembersInjector(
      Provider<NavigationScreenPresenter> presenterProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.presenterProvider = presenterProvider;
    this.profilePresenterProvider = profilePresenterProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  public static MembersInjector<NavigationScreenActivity> create(
      Provider<NavigationScreenPresenter> presenterProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new NavigationScreenActivity_MembersInjector(
        presenterProvider, profilePresenterProvider, userPersistenceProvider);
  }

  @Override
  public void injectMembers(NavigationScreenActivity instance) {
    // Fixed order: presenter, then profile presenter, then user persistence; whether each get
    // returns a new or a shared instance depends on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectProfilePresenter(instance, profilePresenterProvider.get());
    injectUserPersistence(instance, userPersistenceProvider.get());
  }

  public static void injectPresenter(
      NavigationScreenActivity instance, NavigationScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProfilePresenter(
      NavigationScreenActivity instance, ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectUserPersistence(
      NavigationScreenActivity instance, UserPersistence userPersistence) {
    instance.userPersistence = userPersistence;
  }
}
