/*
 * Supplies a ContactListFragment with its presenter: injectMembers asks the provider for a
 * ContactListPresenter and writes it into the fragment's package-visible presenter field. The
 * provider is asked on each injectMembers call, so whether fragments share one presenter depends
 * on how that provider is bound.
 */
package com.dorrora.android.ui.screens.contact.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<ContactListPresenter> presenterProvider;

  public ContactListFragment_MembersInjector(Provider<ContactListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<ContactListPresenter> presenterProvider) {
    return new ContactListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContactListFragment instance,
      ContactListPresenter presenter) {
    instance.presenter = presenter;
  }
}
