package com.dorrora.android.ui.screens.contact.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the activity's presenter field from the provider. The field is package-visible so it can
 * be set directly here.
 */
public final class ContactDetailsScreenActivity_MembersInjector implements MembersInjector<ContactDetailsScreenActivity> {
  private final Provider<ContactDetailsScreenPresenter> presenterProvider;

  public ContactDetailsScreenActivity_MembersInjector(
      Provider<ContactDetailsScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactDetailsScreenActivity> create(
      Provider<ContactDetailsScreenPresenter> presenterProvider) {
    return new ContactDetailsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactDetailsScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContactDetailsScreenActivity instance,
      ContactDetailsScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
