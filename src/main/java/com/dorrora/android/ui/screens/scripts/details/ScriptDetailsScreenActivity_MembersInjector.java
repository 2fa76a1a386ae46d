/*
 * Fills the activity's presenter field from a provider. injectMembers asks the provider for a
 * presenter and stores it through injectPresenter, which writes the package-private field
 * directly.
 */
package com.dorrora.android.ui.screens.scripts.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScriptDetailsScreenActivity_MembersInjector
    implements MembersInjector<ScriptDetailsScreenActivity> {
  private final Provider<ScriptDetailsScreenPresenter> presenterProvider;

  public ScriptDetailsScreenActivity_MembersInjector(
      Provider<ScriptDetailsScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * create builds the same injector as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ScriptDetailsScreenActivity> create(
      Provider<ScriptDetailsScreenPresenter> presenterProvider) {
    return new ScriptDetailsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScriptDetailsScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ScriptDetailsScreenActivity instance,
      ScriptDetailsScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
