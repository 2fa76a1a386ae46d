/*
 * Dagger members injector for the landing-page activity. It holds a provider of the presenter, and
 * injectMembers asks it for a presenter and writes it into the activity. The static
 * injectPresenter assigns the field directly, which needs the presenter field to be non-private.
 */
package com.dorrora.android.ui.screens.landingpage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingPageSelectionScreenActivity_MembersInjector implements MembersInjector<LandingPageSelectionScreenActivity> {
  private final Provider<LandingPageSelectionScreenPresenter> presenterProvider;

  public LandingPageSelectionScreenActivity_MembersInjector(Provider<LandingPageSelectionScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandingPageSelectionScreenActivity> create(Provider<LandingPageSelectionScreenPresenter> presenterProvider) {
    return new LandingPageSelectionScreenActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(LandingPageSelectionScreenActivity instance) {
    // The provider is asked on every call; whether that yields a new presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());}

  public static void injectPresenter(LandingPageSelectionScreenActivity instance,
      LandingPageSelectionScreenPresenter presenter) {
    instance.presenter = presenter;}
}
