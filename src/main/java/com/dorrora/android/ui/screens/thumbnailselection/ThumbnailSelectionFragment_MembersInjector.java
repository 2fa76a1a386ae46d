/*
 * Fills the fragment's presenter field during dependency injection. injectMembers asks the
 * provider for a presenter on each call and assigns it to the package-visible field through
 * injectPresenter. injectPresenter can also be called on its own with a presenter that is already
 * built.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThumbnailSelectionFragment_MembersInjector implements MembersInjector<ThumbnailSelectionFragment> {
  private final Provider<ThumbnailSelectionPresenter> presenterProvider;

  public ThumbnailSelectionFragment_MembersInjector(
      Provider<ThumbnailSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThumbnailSelectionFragment> create(
      Provider<ThumbnailSelectionPresenter> presenterProvider) {
    return new ThumbnailSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThumbnailSelectionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThumbnailSelectionFragment instance,
      ThumbnailSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
