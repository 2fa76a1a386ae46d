/*
 * Dagger members injector for the activity. create and the constructor only store the presenter
 * provider. injectMembers takes a presenter from it and assigns it to the activity's
 * package-private presenter field through injectPresenter, which can also be called directly with
 * a ready presenter.
 */
package com.dorrora.android.ui.screens.comments.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCommentScreenActivity_MembersInjector implements
    MembersInjector<EditCommentScreenActivity> {
  private final Provider<EditCommentScreenPresenter> presenterProvider;

  public EditCommentScreenActivity_MembersInjector(
      Provider<EditCommentScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditCommentScreenActivity> create(
      Provider<EditCommentScreenPresenter> presenterProvider) {
    return new EditCommentScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditCommentScreenActivity instance) {
    // get runs once per injection, so whether two injections share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditCommentScreenActivity instance,
      EditCommentScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
