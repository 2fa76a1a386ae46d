/*
 * Supplies a ThumbnailGeneratorService from
 * RecordingScreenModule.provideThumbnailGeneratorService. That method takes no arguments, so only
 * the module is stored. get, provideInstance and proxyProvideThumbnailGeneratorService pass
 * control directly to the module and then to a null check.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.services.thumbnailgenerator.ThumbnailGeneratorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingScreenModule_ProvideThumbnailGeneratorServiceFactory implements Factory<ThumbnailGeneratorService> {
  private final RecordingScreenModule module;

  public RecordingScreenModule_ProvideThumbnailGeneratorServiceFactory(
      RecordingScreenModule module) {
    this.module = module;
  }

  @Override
  public ThumbnailGeneratorService get() {
    return provideInstance(module);
  }

  public static ThumbnailGeneratorService provideInstance(RecordingScreenModule module) {
    return proxyProvideThumbnailGeneratorService(module);
  }

  public static RecordingScreenModule_ProvideThumbnailGeneratorServiceFactory create(
      RecordingScreenModule module) {
    return new RecordingScreenModule_ProvideThumbnailGeneratorServiceFactory(module);
  }

  public static ThumbnailGeneratorService proxyProvideThumbnailGeneratorService(
      RecordingScreenModule instance) {
    // Every get triggers a fresh module call with no caching in this factory. If the module
    // returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideThumbnailGeneratorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
