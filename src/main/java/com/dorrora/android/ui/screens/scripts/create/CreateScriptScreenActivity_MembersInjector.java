/*
 * Fills the activity's presenter field. injectMembers pulls a value from the provider on each
 * call, while the static injectPresenter writes the field directly. Direct assignment works
 * because the field is package-private and this class is in the same package.
 */
package com.dorrora.android.ui.screens.scripts.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateScriptScreenActivity_MembersInjector
    implements MembersInjector<CreateScriptScreenActivity> {
  private final Provider<CreateScriptScreenPresenter> presenterProvider;

  public CreateScriptScreenActivity_MembersInjector(
      Provider<CreateScriptScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateScriptScreenActivity> create(
      Provider<CreateScriptScreenPresenter> presenterProvider) {
    return new CreateScriptScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateScriptScreenActivity instance) {
    // The provider decides whether this returns a new or a shared presenter, and the component's
    // scoping controls that.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CreateScriptScreenActivity instance, CreateScriptScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
