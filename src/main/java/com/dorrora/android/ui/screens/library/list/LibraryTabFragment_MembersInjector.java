/*
 * Fills LibraryTabFragment's presenter field from a Provider. Each injectMembers call takes one
 * value from the provider and assigns it straight to the field. That direct assignment works
 * because the field is not private and both classes share a package.
 */
package com.dorrora.android.ui.screens.library.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryTabFragment_MembersInjector implements MembersInjector<LibraryTabFragment> {
  private final Provider<LibraryTabPresenter> presenterProvider;

  public LibraryTabFragment_MembersInjector(Provider<LibraryTabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryTabFragment> create(
      Provider<LibraryTabPresenter> presenterProvider) {
    return new LibraryTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryTabFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibraryTabFragment instance, LibraryTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
