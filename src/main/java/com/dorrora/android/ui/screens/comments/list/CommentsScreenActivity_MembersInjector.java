/*
 * Fills a CommentsScreenActivity's injected fields. injectMembers takes one presenter and one
 * UserPersistence from the providers given at construction and writes them straight into the
 * activity's fields. The two static inject methods each do a single assignment, and can also be
 * called on their own with values that are already built.
 */
package com.dorrora.android.ui.screens.comments.list;

import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the activity's presenter and user persistence fields from their providers. The fields
 * are package-visible so they can be set directly here.
 */
public final class CommentsScreenActivity_MembersInjector implements MembersInjector<CommentsScreenActivity> {
  private final Provider<CommentsScreenPresenter> presenterProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public CommentsScreenActivity_MembersInjector(Provider<CommentsScreenPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.presenterProvider = presenterProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  /**
   * Builds the same injector as the constructor, but returns it typed only as MembersInjector.
   */
  public static MembersInjector<CommentsScreenActivity> create(
      Provider<CommentsScreenPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new CommentsScreenActivity_MembersInjector(presenterProvider, userPersistenceProvider);
  }

  @Override
  public void injectMembers(CommentsScreenActivity instance) {
    // Each call asks both providers again, so whether the activity gets a fresh or a shared object
    // depends on the providers passed in. The presenter is set before user persistence.
    injectPresenter(instance, presenterProvider.get());
    injectUserPersistence(instance, userPersistenceProvider.get());
  }

  public static void injectPresenter(CommentsScreenActivity instance,
      CommentsScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPersistence(CommentsScreenActivity instance,
      UserPersistence userPersistence) {
    instance.userPersistence = userPersistence;
  }
}
