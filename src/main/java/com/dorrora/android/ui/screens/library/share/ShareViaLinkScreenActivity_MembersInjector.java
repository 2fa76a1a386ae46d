/*
 * Sets the activity's presenter field from a Provider. create wraps the provider, and
 * injectMembers fetches one presenter per call and hands it to injectPresenter.
 */
package com.dorrora.android.ui.screens.library.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareViaLinkScreenActivity_MembersInjector implements MembersInjector<ShareViaLinkScreenActivity> {
  private final Provider<ShareViaLinkScreenPresenter> presenterProvider;

  public ShareViaLinkScreenActivity_MembersInjector(
      Provider<ShareViaLinkScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareViaLinkScreenActivity> create(
      Provider<ShareViaLinkScreenPresenter> presenterProvider) {
    return new ShareViaLinkScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareViaLinkScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly and can be used without an injector instance.
   */
  public static void injectPresenter(
      ShareViaLinkScreenActivity instance, ShareViaLinkScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
