/*
 * Fills the activity's presenter field: injectMembers asks the Provider for a presenter and hands
 * it to injectPresenter, which assigns the package-private field directly. The static create
 * method simply wraps the constructor.
 */
package com.dorrora.android.ui.screens.contact.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditContactScreenActivity_MembersInjector implements MembersInjector<EditContactScreenActivity> {
  private final Provider<EditContactScreenPresenter> presenterProvider;

  public EditContactScreenActivity_MembersInjector(
      Provider<EditContactScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditContactScreenActivity> create(
      Provider<EditContactScreenPresenter> presenterProvider) {
    return new EditContactScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditContactScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditContactScreenActivity instance,
      EditContactScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
