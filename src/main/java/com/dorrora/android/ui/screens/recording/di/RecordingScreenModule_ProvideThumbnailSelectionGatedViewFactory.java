/*
 * Supplies a ThumbnailSelectionPresenter.View from
 * RecordingScreenModule.provideThumbnailSelectionGatedView. The module is the sole field because
 * the provide method takes no arguments. get forwards to provideInstance and then to
 * proxyProvideThumbnailSelectionGatedView, which calls the module and rejects a null result.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingScreenModule_ProvideThumbnailSelectionGatedViewFactory implements Factory<ThumbnailSelectionPresenter.View> {
  private final RecordingScreenModule module;

  public RecordingScreenModule_ProvideThumbnailSelectionGatedViewFactory(
      RecordingScreenModule module) {
    this.module = module;
  }

  @Override
  public ThumbnailSelectionPresenter.View get() {
    return provideInstance(module);
  }

  public static ThumbnailSelectionPresenter.View provideInstance(RecordingScreenModule module) {
    return proxyProvideThumbnailSelectionGatedView(module);
  }

  public static RecordingScreenModule_ProvideThumbnailSelectionGatedViewFactory create(
      RecordingScreenModule module) {
    return new RecordingScreenModule_ProvideThumbnailSelectionGatedViewFactory(module);
  }

  public static ThumbnailSelectionPresenter.View proxyProvideThumbnailSelectionGatedView(
      RecordingScreenModule instance) {
    // The module runs on each get, so whether one view object is shared depends on the module
    // alone. A null view raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideThumbnailSelectionGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
