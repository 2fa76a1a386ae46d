/*
 * Sets the activity's presenter field from a provider: create wraps the provider, and
 * injectMembers gets one presenter from it on each call and assigns it through injectPresenter,
 * which writes the package-visible field directly, so the activity gets whatever instance the
 * provider returns at that moment.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportPhonebookContactsScreenActivity_MembersInjector implements MembersInjector<ImportPhonebookContactsScreenActivity> {
  private final Provider<ImportPhonebookContactsScreenPresenter> presenterProvider;

  public ImportPhonebookContactsScreenActivity_MembersInjector(
      Provider<ImportPhonebookContactsScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImportPhonebookContactsScreenActivity> create(
      Provider<ImportPhonebookContactsScreenPresenter> presenterProvider) {
    return new ImportPhonebookContactsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImportPhonebookContactsScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ImportPhonebookContactsScreenActivity instance,
      ImportPhonebookContactsScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
