/*
 * Fills the activity's presenter and preferences fields from two providers. On every call,
 * injectMembers asks each provider for a value and assigns it straight to the package-private
 * field, presenter first and preferences second. The static inject methods let a single field be
 * set without a provider.
 */
package com.dorrora.android.ui.screens.splash;

import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<SplashScreenPresenter> presenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public SplashScreenActivity_MembersInjector(Provider<SplashScreenPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<SplashScreenPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new SplashScreenActivity_MembersInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The fields are assigned directly, so they must stay non-private for this class to compile.
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPresenter(SplashScreenActivity instance,
      SplashScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(SplashScreenActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
