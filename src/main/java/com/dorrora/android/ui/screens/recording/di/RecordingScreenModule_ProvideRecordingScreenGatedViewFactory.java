/*
 * Supplies a RecordingScreenPresenter.View from
 * RecordingScreenModule.provideRecordingScreenGatedView, which needs no arguments, so the module
 * is the only field. get, provideInstance and proxyProvideRecordingScreenGatedView pass control
 * straight through to the module and a final null check.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingScreenModule_ProvideRecordingScreenGatedViewFactory implements Factory<RecordingScreenPresenter.View> {
  private final RecordingScreenModule module;

  public RecordingScreenModule_ProvideRecordingScreenGatedViewFactory(
      RecordingScreenModule module) {
    this.module = module;
  }

  @Override
  public RecordingScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static RecordingScreenPresenter.View provideInstance(RecordingScreenModule module) {
    return proxyProvideRecordingScreenGatedView(module);
  }

  public static RecordingScreenModule_ProvideRecordingScreenGatedViewFactory create(
      RecordingScreenModule module) {
    return new RecordingScreenModule_ProvideRecordingScreenGatedViewFactory(module);
  }

  public static RecordingScreenPresenter.View proxyProvideRecordingScreenGatedView(
      RecordingScreenModule instance) {
    // The module method runs on every get, so any sharing of a single view is decided by the
    // module. A null result raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRecordingScreenGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
