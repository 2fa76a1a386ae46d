/*
 * Dagger members injector that fills RecordingScreenActivity's @Inject presenter field from a
 * Provider.
 */
package com.dorrora.android.ui.screens.recording;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingScreenActivity_MembersInjector
    implements MembersInjector<RecordingScreenActivity> {
  private final Provider<RecordingScreenPresenter> presenterProvider;

  public RecordingScreenActivity_MembersInjector(
      Provider<RecordingScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordingScreenActivity> create(
      Provider<RecordingScreenPresenter> presenterProvider) {
    return new RecordingScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordingScreenActivity instance) {
    // A new presenter is requested from the provider on each injection, and whether it is shared
    // depends on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecordingScreenActivity instance,
      RecordingScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
