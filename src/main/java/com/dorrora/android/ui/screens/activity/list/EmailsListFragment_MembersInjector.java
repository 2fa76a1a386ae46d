/*
 * Fills the two @Inject fields of an EmailsListFragment from Dagger providers. injectMembers calls
 * get on each provider once per injection and assigns the presenter first, then the user
 * persistence. The static inject methods set a single field directly, and create builds an
 * injector from the two providers.
 */
package com.dorrora.android.ui.screens.activity.list;

import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailsListFragment_MembersInjector
    implements MembersInjector<EmailsListFragment> {
  /**
   * get runs again on every injectMembers call, so whether fragments share one presenter depends
   * on how the provider is scoped.
   */
  private final Provider<ActivityListPresenter> presenterProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public EmailsListFragment_MembersInjector(
      Provider<ActivityListPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.presenterProvider = presenterProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  public static MembersInjector<EmailsListFragment> create(
      Provider<ActivityListPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new EmailsListFragment_MembersInjector(presenterProvider, userPersistenceProvider);
  }

  @Override
  public void injectMembers(EmailsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserPersistence(instance, userPersistenceProvider.get());
  }

  public static void injectPresenter(
      EmailsListFragment instance, ActivityListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPersistence(
      EmailsListFragment instance, UserPersistence userPersistence) {
    instance.userPersistence = userPersistence;
  }
}
