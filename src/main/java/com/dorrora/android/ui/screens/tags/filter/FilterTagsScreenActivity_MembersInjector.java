/*
 * Sets the activity's presenter field from a Provider. injectMembers asks the provider for an
 * instance on each call and hands it to injectPresenter, which writes the package-visible field
 * directly.
 */
package com.dorrora.android.ui.screens.tags.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterTagsScreenActivity_MembersInjector implements MembersInjector<FilterTagsScreenActivity> {
  private final Provider<FilterTagsScreenPresenter> presenterProvider;

  public FilterTagsScreenActivity_MembersInjector(Provider<FilterTagsScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterTagsScreenActivity> create(Provider<FilterTagsScreenPresenter> presenterProvider) {
    return new FilterTagsScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterTagsScreenActivity instance) {
    // The activity calls this through its component in onCreate, before any listener can use the
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterTagsScreenActivity instance,
      FilterTagsScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
