/*
 * Supplies a RecorderPreviewPresenter.View from
 * RecordingScreenModule.provideRecorderPreviewGatedView. The module is the only state held. get
 * forwards to provideInstance, which forwards to proxyProvideRecorderPreviewGatedView, where the
 * module is called and its result checked.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingScreenModule_ProvideRecorderPreviewGatedViewFactory implements Factory<RecorderPreviewPresenter.View> {
  private final RecordingScreenModule module;

  public RecordingScreenModule_ProvideRecorderPreviewGatedViewFactory(
      RecordingScreenModule module) {
    this.module = module;
  }

  @Override
  public RecorderPreviewPresenter.View get() {
    return provideInstance(module);
  }

  public static RecorderPreviewPresenter.View provideInstance(RecordingScreenModule module) {
    return proxyProvideRecorderPreviewGatedView(module);
  }

  public static RecordingScreenModule_ProvideRecorderPreviewGatedViewFactory create(
      RecordingScreenModule module) {
    return new RecordingScreenModule_ProvideRecorderPreviewGatedViewFactory(module);
  }

  public static RecorderPreviewPresenter.View proxyProvideRecorderPreviewGatedView(
      RecordingScreenModule instance) {
    // Each get calls the module anew; this factory does no caching. A null view is turned into a
    // NullPointerException with this message rather than being passed on.
    return Preconditions.checkNotNull(instance.provideRecorderPreviewGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
