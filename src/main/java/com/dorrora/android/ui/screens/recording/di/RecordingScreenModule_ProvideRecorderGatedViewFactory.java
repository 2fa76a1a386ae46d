/*
 * Supplies a CameraRecorderPresenter.View from RecordingScreenModule.provideRecorderGatedView.
 * That method takes no arguments, so the factory holds only the module. get, provideInstance and
 * proxyProvideRecorderGatedView form a straight chain that ends in a null check.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingScreenModule_ProvideRecorderGatedViewFactory implements Factory<CameraRecorderPresenter.View> {
  private final RecordingScreenModule module;

  public RecordingScreenModule_ProvideRecorderGatedViewFactory(RecordingScreenModule module) {
    this.module = module;
  }

  @Override
  public CameraRecorderPresenter.View get() {
    return provideInstance(module);
  }

  public static CameraRecorderPresenter.View provideInstance(RecordingScreenModule module) {
    return proxyProvideRecorderGatedView(module);
  }

  public static RecordingScreenModule_ProvideRecorderGatedViewFactory create(
      RecordingScreenModule module) {
    return new RecordingScreenModule_ProvideRecorderGatedViewFactory(module);
  }

  public static CameraRecorderPresenter.View proxyProvideRecorderGatedView(
      RecordingScreenModule instance) {
    // The module is called again on each get, so reuse of one view object is up to the module. A
    // null return throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRecorderGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
