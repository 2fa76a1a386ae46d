/*
 * Injects the activity's package-visible presenter field. injectMembers takes a value from the
 * provider on every call and writes it through the static injectPresenter.
 */
package com.dorrora.android.ui.screens.uploaddetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadDetailsScreenActivity_MembersInjector
    implements MembersInjector<UploadDetailsScreenActivity> {
  private final Provider<UploadDetailsScreenPresenter> presenterProvider;

  public UploadDetailsScreenActivity_MembersInjector(
      Provider<UploadDetailsScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadDetailsScreenActivity> create(
      Provider<UploadDetailsScreenPresenter> presenterProvider) {
    return new UploadDetailsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadDetailsScreenActivity instance) {
    // Calls get() once per injection. Whether that yields a new presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UploadDetailsScreenActivity instance, UploadDetailsScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
