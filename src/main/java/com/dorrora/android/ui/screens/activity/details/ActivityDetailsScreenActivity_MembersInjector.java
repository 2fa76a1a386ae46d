/*
 * Puts a presenter into the activity's presenter field: injectMembers takes one from the provider
 * on each call and passes it to injectPresenter, which assigns the package-visible field directly.
 */
package com.dorrora.android.ui.screens.activity.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailsScreenActivity_MembersInjector implements MembersInjector<ActivityDetailsScreenActivity> {
  private final Provider<ActivityDetailsScreenPresenter> presenterProvider;

  public ActivityDetailsScreenActivity_MembersInjector(
      Provider<ActivityDetailsScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityDetailsScreenActivity> create(
      Provider<ActivityDetailsScreenPresenter> presenterProvider) {
    return new ActivityDetailsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityDetailsScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can assign it without going through a provider.
   */
  public static void injectPresenter(ActivityDetailsScreenActivity instance,
      ActivityDetailsScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
