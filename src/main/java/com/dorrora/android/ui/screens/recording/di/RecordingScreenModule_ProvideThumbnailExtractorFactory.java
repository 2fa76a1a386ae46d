/*
 * Supplies a ThumbnailExtractor from RecordingScreenModule.provideThumbnailExtractor, which takes
 * no dependencies. get forwards through provideInstance to proxyProvideThumbnailExtractor, which
 * calls the module and checks the result for null.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.services.thumbnailgenerator.ThumbnailExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingScreenModule_ProvideThumbnailExtractorFactory implements Factory<ThumbnailExtractor> {
  private final RecordingScreenModule module;

  public RecordingScreenModule_ProvideThumbnailExtractorFactory(RecordingScreenModule module) {
    this.module = module;
  }

  @Override
  public ThumbnailExtractor get() {
    return provideInstance(module);
  }

  public static ThumbnailExtractor provideInstance(RecordingScreenModule module) {
    return proxyProvideThumbnailExtractor(module);
  }

  public static RecordingScreenModule_ProvideThumbnailExtractorFactory create(
      RecordingScreenModule module) {
    return new RecordingScreenModule_ProvideThumbnailExtractorFactory(module);
  }

  public static ThumbnailExtractor proxyProvideThumbnailExtractor(
      RecordingScreenModule instance) {
    // The module is invoked on each get; any reuse of one extractor is left to the module. A null
    // return becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideThumbnailExtractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
