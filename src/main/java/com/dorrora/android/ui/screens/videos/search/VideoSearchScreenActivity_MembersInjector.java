/*
 * Injects VideoSearchScreenActivity's presenter field from a Provider. injectMembers asks the
 * provider for a value on every call and assigns it through injectPresenter. injectPresenter
 * writes the field directly, so presenter must stay non-private.
 */
package com.dorrora.android.ui.screens.videos.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSearchScreenActivity_MembersInjector implements MembersInjector<VideoSearchScreenActivity> {
  private final Provider<VideoSearchScreenPresenter> presenterProvider;

  public VideoSearchScreenActivity_MembersInjector(
      Provider<VideoSearchScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoSearchScreenActivity> create(
      Provider<VideoSearchScreenPresenter> presenterProvider) {
    return new VideoSearchScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoSearchScreenActivity instance) {
    // Whether each get returns a new presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoSearchScreenActivity instance,
      VideoSearchScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
