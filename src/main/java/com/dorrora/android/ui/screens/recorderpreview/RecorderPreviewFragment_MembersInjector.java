/*
 * Supplies the fragment's presenter field from a Provider. injectMembers calls get on the provider
 * each time it runs and assigns the result to the package-visible field. Whether that yields a
 * shared or new instance depends on the provider's binding.
 */
package com.dorrora.android.ui.screens.recorderpreview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderPreviewFragment_MembersInjector implements
      MembersInjector<RecorderPreviewFragment> {
  private final Provider<RecorderPreviewPresenter> presenterProvider;

  public RecorderPreviewFragment_MembersInjector(
      Provider<RecorderPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecorderPreviewFragment> create(
      Provider<RecorderPreviewPresenter> presenterProvider) {
    return new RecorderPreviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecorderPreviewFragment instance) {
    // Each injection asks the provider anew instead of caching a presenter in this object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecorderPreviewFragment instance,
      RecorderPreviewPresenter presenter) {
    // Direct field write, which works because presenter is not private and the class shares the
    // fragment's package.
    instance.presenter = presenter;
  }
}
