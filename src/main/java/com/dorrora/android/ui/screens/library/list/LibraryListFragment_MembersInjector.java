/*
 * Fills the presenter field of a LibraryListFragment, asking the provider for a value on each
 * injectMembers call and setting it through the static injectPresenter.
 */
package com.dorrora.android.ui.screens.library.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryListFragment_MembersInjector implements MembersInjector<LibraryListFragment> {
  private final Provider<LibraryListPresenter> presenterProvider;

  public LibraryListFragment_MembersInjector(
      Provider<LibraryListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryListFragment> create(
      Provider<LibraryListPresenter> presenterProvider) {
    return new LibraryListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibraryListFragment instance,
      LibraryListPresenter presenter) {
    instance.presenter = presenter;
  }
}
