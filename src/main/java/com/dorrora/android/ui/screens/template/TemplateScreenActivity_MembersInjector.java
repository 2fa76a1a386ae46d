/*
 * Sets the activity's presenter field directly, which needs the field to be non-private and this
 * class to be in the same package.
 */
package com.dorrora.android.ui.screens.template;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateScreenActivity_MembersInjector
        implements MembersInjector<TemplateScreenActivity> {
  private final Provider<TemplateScreenPresenter> presenterProvider;

  public TemplateScreenActivity_MembersInjector(
      Provider<TemplateScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TemplateScreenActivity> create(
      Provider<TemplateScreenPresenter> presenterProvider) {
    return new TemplateScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TemplateScreenActivity instance) {
    // Fetches a presenter from the provider on every call; whether it is a new one depends on that
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TemplateScreenActivity instance, TemplateScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
