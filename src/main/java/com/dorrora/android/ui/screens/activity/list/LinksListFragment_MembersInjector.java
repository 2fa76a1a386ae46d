/*
 * Fills the injected presenter and userPersistence fields of a LinksListFragment from the two
 * providers it is built with. injectMembers calls get on each provider every time it runs and
 * assigns the results through the static setters. The setters write the fragment's package-private
 * fields directly.
 */
package com.dorrora.android.ui.screens.activity.list;

import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinksListFragment_MembersInjector implements MembersInjector<LinksListFragment> {
  private final Provider<ActivityListPresenter> presenterProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public LinksListFragment_MembersInjector(Provider<ActivityListPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.presenterProvider = presenterProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  public static MembersInjector<LinksListFragment> create(
      Provider<ActivityListPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new LinksListFragment_MembersInjector(presenterProvider, userPersistenceProvider);
  }

  @Override
  public void injectMembers(LinksListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserPersistence(instance, userPersistenceProvider.get());
  }

  /**
   * The Named qualifier plays no part here: whichever presenter provider is passed to the
   * constructor is the one injected.
   */
  public static void injectPresenter(
      LinksListFragment instance, ActivityListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPersistence(
      LinksListFragment instance, UserPersistence userPersistence) {
    instance.userPersistence = userPersistence;
  }
}
