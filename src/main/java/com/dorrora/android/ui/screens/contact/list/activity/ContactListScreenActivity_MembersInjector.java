/*
 * Sets the activity's package-private presenter field from a Provider when the screen component's
 * inject(this) runs, so the field is filled before onCreate uses it.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListScreenActivity_MembersInjector
    implements MembersInjector<ContactListScreenActivity> {
  private final Provider<ContactListScreenPresenter> presenterProvider;

  public ContactListScreenActivity_MembersInjector(
      Provider<ContactListScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactListScreenActivity> create(
      Provider<ContactListScreenPresenter> presenterProvider) {
    return new ContactListScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactListScreenActivity instance) {
    // Each call asks the provider again; whether that returns the same presenter depends on how
    // the component scopes the binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ContactListScreenActivity instance, ContactListScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
