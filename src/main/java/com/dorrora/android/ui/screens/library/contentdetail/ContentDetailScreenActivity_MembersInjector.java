/*
 * Sets the activity's presenter field for Dagger. injectMembers asks the provider for a presenter
 * and passes it to the static injectPresenter, which assigns the field directly. create only wraps
 * a provider in a new injector, and nothing is injected until injectMembers runs.
 */
package com.dorrora.android.ui.screens.library.contentdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailScreenActivity_MembersInjector implements MembersInjector<ContentDetailScreenActivity> {
  private final Provider<ContentDetailScreenPresenter> presenterProvider;

  public ContentDetailScreenActivity_MembersInjector(
      Provider<ContentDetailScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentDetailScreenActivity> create(
      Provider<ContentDetailScreenPresenter> presenterProvider) {
    return new ContentDetailScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContentDetailScreenActivity instance) {
    // The provider is asked on every injection, so whether the same presenter comes back depends
    // on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContentDetailScreenActivity instance,
      ContentDetailScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
