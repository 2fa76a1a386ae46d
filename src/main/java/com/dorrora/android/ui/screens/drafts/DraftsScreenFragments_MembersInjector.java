/*
 * Sets the fragment's presenter field from a Provider, either through a MembersInjector instance
 * or through the static injectPresenter used directly by the component.
 */
package com.dorrora.android.ui.screens.drafts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftsScreenFragments_MembersInjector implements MembersInjector<DraftsScreenFragments> {
  private final Provider<DraftsScreenPresenter> presenterProvider;

  public DraftsScreenFragments_MembersInjector(Provider<DraftsScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DraftsScreenFragments> create(
      Provider<DraftsScreenPresenter> presenterProvider) {
    return new DraftsScreenFragments_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DraftsScreenFragments instance) {
    // Calls the provider on every injection; whether that yields a new presenter depends on the
    // provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DraftsScreenFragments instance,
      DraftsScreenPresenter presenter) {
    // Writes the package-visible field directly, which is why this class lives in the fragment's
    // package.
    instance.presenter = presenter;
  }
}
