/*
 * Supplies the VideoEditorPresenter.View binding by calling the module's no-argument
 * provideVideoEditorGatedView on each get(), going through provideInstance and the proxy method,
 * and throwing NullPointerException if the module returns null.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.ui.screens.editor.VideoEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingScreenModule_ProvideVideoEditorGatedViewFactory implements Factory<VideoEditorPresenter.View> {
  private final RecordingScreenModule module;

  public RecordingScreenModule_ProvideVideoEditorGatedViewFactory(RecordingScreenModule module) {
    this.module = module;
  }

  @Override 
  public VideoEditorPresenter.View get() {
    return provideInstance(module);
  }

  public static VideoEditorPresenter.View provideInstance(RecordingScreenModule module) {
    return proxyProvideVideoEditorGatedView(module);
  }

  public static RecordingScreenModule_ProvideVideoEditorGatedViewFactory create(RecordingScreenModule module) {
    return new RecordingScreenModule_ProvideVideoEditorGatedViewFactory(module);
  }

  public static VideoEditorPresenter.View proxyProvideVideoEditorGatedView(
      RecordingScreenModule instance) {
    // No providers are involved, so the result depends only on the module; whether repeated calls
    // return the same view is decided by the module method, not here.
    return Preconditions.checkNotNull(instance.provideVideoEditorGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
