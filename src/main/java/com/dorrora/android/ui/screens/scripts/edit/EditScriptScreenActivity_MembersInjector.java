/*
 * Sets the activity's package-visible presenter field from a provider. injectMembers asks the
 * provider for a presenter on every call, while the static injectPresenter lets a component pass
 * in a presenter it already holds. It does no null check, so a provider that returns null leaves
 * the activity with a null presenter.
 */
package com.dorrora.android.ui.screens.scripts.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditScriptScreenActivity_MembersInjector implements MembersInjector<EditScriptScreenActivity> {
  private final Provider<EditScriptScreenPresenter> presenterProvider;

  public EditScriptScreenActivity_MembersInjector(
      Provider<EditScriptScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditScriptScreenActivity> create(
      Provider<EditScriptScreenPresenter> presenterProvider) {
    return new EditScriptScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditScriptScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditScriptScreenActivity instance,
      EditScriptScreenPresenter presenter) {
    // Direct field assignment works only because the field is not private and this class is in the
    // same package.
    instance.presenter = presenter;
  }
}
