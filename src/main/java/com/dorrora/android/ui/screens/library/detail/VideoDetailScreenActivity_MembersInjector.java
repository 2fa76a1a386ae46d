/*
 * Assigns the detail screen's presenter to a freshly created activity. `injectMembers` asks the
 * provider for a presenter on every call and writes it straight into the activity's `presenter`
 * field.
 */
package com.dorrora.android.ui.screens.library.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailScreenActivity_MembersInjector implements MembersInjector<VideoDetailScreenActivity> {
  private final Provider<VideoDetailScreenPresenter> presenterProvider;

  public VideoDetailScreenActivity_MembersInjector(Provider<VideoDetailScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoDetailScreenActivity> create(
      Provider<VideoDetailScreenPresenter> presenterProvider) {
    return new VideoDetailScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoDetailScreenActivity instance) {
    // Calls `get()` on each injection, so whether two activities share one presenter depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoDetailScreenActivity instance,
      VideoDetailScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
