/*
 * Sets the activity's presenter field from a Provider, fetching one instance each time
 * injectMembers runs.
 */
package com.dorrora.android.ui.screens.content.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentSearchScreenActivity_MembersInjector implements MembersInjector<ContentSearchScreenActivity> {
  private final Provider<ContentSearchScreenPresenter> presenterProvider;

  public ContentSearchScreenActivity_MembersInjector(
      Provider<ContentSearchScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentSearchScreenActivity> create(
      Provider<ContentSearchScreenPresenter> presenterProvider) {
    return new ContentSearchScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContentSearchScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the activity's package-private field directly, so this class has to be in the same
   * package as the activity.
   */
  public static void injectPresenter(ContentSearchScreenActivity instance,
      ContentSearchScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
