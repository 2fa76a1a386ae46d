/*
 * Fills MainActivity's preferences and presenter fields from two providers. injectMembers resolves
 * the preferences first, then the presenter, and assigns each field directly.
 */
package com.dorrora.android.ui.screens.main;

import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  /**
   * Providers are kept, not resolved, so every injectMembers call fetches fresh values from them.
   */
  public MainActivity_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<MainActivityPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Preferences> preferencesProvider, Provider<MainActivityPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPreferences(MainActivity instance, Preferences preferences) {
    // Direct field writes require these MainActivity fields to be visible from this package rather
    // than private.
    instance.preferences = preferences;
  }

  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
