/*
 * Assigns the activity's presenter field from a Provider. injectMembers asks the provider for a
 * value on each call, while the static injectPresenter assigns a given presenter directly. It
 * writes the field from outside the class, so that field cannot be private.
 */
package com.dorrora.android.ui.screens.contact.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateContactScreenActivity_MembersInjector implements MembersInjector<CreateContactScreenActivity> {
  private final Provider<CreateContactScreenPresenter> presenterProvider;

  public CreateContactScreenActivity_MembersInjector(
      Provider<CreateContactScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateContactScreenActivity> create(
      Provider<CreateContactScreenPresenter> presenterProvider) {
    return new CreateContactScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateContactScreenActivity instance) {
    // Whether repeated injections share one presenter depends only on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateContactScreenActivity instance,
      CreateContactScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
