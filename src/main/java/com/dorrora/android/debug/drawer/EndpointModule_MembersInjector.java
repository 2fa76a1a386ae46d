/*
 * Fills EndpointModule's injected fields for Dagger. create wraps two providers, and injectMembers
 * takes one instance from each and assigns it directly to the module's package-visible fields.
 * Each static inject method sets a single field and can be called on its own.
 */
package com.dorrora.android.debug.drawer;

import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndpointModule_MembersInjector implements MembersInjector<EndpointModule> {
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Preferences> preferencesProvider;

  public EndpointModule_MembersInjector(
      Provider<SessionController> sessionControllerProvider,
      Provider<Preferences> preferencesProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EndpointModule> create(
      Provider<SessionController> sessionControllerProvider,
      Provider<Preferences> preferencesProvider) {
    return new EndpointModule_MembersInjector(sessionControllerProvider, preferencesProvider);
  }

  /**
   * get() is called on each provider every time this runs, so whether repeated injections share
   * instances depends on each provider's scoping.
   */
  @Override
  public void injectMembers(EndpointModule instance) {
    injectSessionController(instance, sessionControllerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectSessionController(
      EndpointModule instance, SessionController sessionController) {
    instance.sessionController = sessionController;
  }

  public static void injectPreferences(
      EndpointModule instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
