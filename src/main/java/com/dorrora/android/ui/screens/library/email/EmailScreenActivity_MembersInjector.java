/*
 * Sets an EmailScreenActivity's presenter field: injectMembers asks the provider for a presenter
 * on every call and passes it to the static injectPresenter, which can also be called directly.
 */
package com.dorrora.android.ui.screens.library.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailScreenActivity_MembersInjector implements MembersInjector<EmailScreenActivity> {
  private final Provider<EmailScreenPresenter> presenterProvider;

  public EmailScreenActivity_MembersInjector(Provider<EmailScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailScreenActivity> create(
      Provider<EmailScreenPresenter> presenterProvider) {
    return new EmailScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmailScreenActivity instance, EmailScreenPresenter presenter) {
    // Plain field write, so presenter must not be private.
    instance.presenter = presenter;
  }
}
