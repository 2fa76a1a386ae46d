/*
 * Sets the presenter field of a VideoEditorFragment from a Provider. injectMembers asks the
 * provider for an instance on every call, and injectPresenter writes the package-private field
 * directly, so that field must not be made private.
 */
package com.dorrora.android.ui.screens.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoEditorFragment_MembersInjector implements MembersInjector<VideoEditorFragment> {
  private final Provider<VideoEditorPresenter> presenterProvider;

  public VideoEditorFragment_MembersInjector(Provider<VideoEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoEditorFragment> create(
      Provider<VideoEditorPresenter> presenterProvider) {
    return new VideoEditorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoEditorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoEditorFragment instance,
      VideoEditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
