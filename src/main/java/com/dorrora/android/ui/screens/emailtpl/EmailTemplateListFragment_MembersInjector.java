/*
 * Sets the presenter field of an EmailTemplateListFragment from a Provider. injectMembers takes a
 * fresh value from the provider on each call, and injectPresenter assigns it to the
 * package-private field, which cannot be made private without breaking this assignment.
 */
package com.dorrora.android.ui.screens.emailtpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailTemplateListFragment_MembersInjector implements MembersInjector<EmailTemplateListFragment> {
  private final Provider<EmailTemplateListPresenter> presenterProvider;

  public EmailTemplateListFragment_MembersInjector(Provider<EmailTemplateListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailTemplateListFragment> create(
      Provider<EmailTemplateListPresenter> presenterProvider) {
    return new EmailTemplateListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailTemplateListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmailTemplateListFragment instance,
      EmailTemplateListPresenter presenter) {
    instance.presenter = presenter;
  }
}
