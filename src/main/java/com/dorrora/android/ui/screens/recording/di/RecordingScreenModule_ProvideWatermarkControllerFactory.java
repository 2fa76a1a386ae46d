/*
 * Produces a WatermarkController from file storage, user persistence and a WatermarkApi by
 * resolving the three providers in that order and passing the values to the module's
 * provideWatermarkController. get() goes through provideInstance and then the proxy method, and no
 * result is cached, so each call re-resolves the controller's inputs and calls the module again.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideWatermarkControllerFactory implements Factory<WatermarkController> {
  private final RecordingScreenModule module;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  /**
   * The API is requested last; if resolving file storage or user persistence throws, this provider
   * is never called.
   */
  private final Provider<WatermarkApi> watermarkApiProvider;

  public RecordingScreenModule_ProvideWatermarkControllerFactory(RecordingScreenModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkApiProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.watermarkApiProvider = watermarkApiProvider;
  }

  @Override 
  public WatermarkController get() {
    return provideInstance(module, fileStorageProvider, userPersistenceProvider, watermarkApiProvider);
  }

  public static WatermarkController provideInstance(RecordingScreenModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkApiProvider) {
    return proxyProvideWatermarkController(module, fileStorageProvider.get(), userPersistenceProvider.get(), watermarkApiProvider.get());
  }

  public static RecordingScreenModule_ProvideWatermarkControllerFactory create(RecordingScreenModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkApiProvider) {
    // Static equivalent of the constructor with an identical argument order.
    return new RecordingScreenModule_ProvideWatermarkControllerFactory(module, fileStorageProvider, userPersistenceProvider, watermarkApiProvider);
  }

  public static WatermarkController proxyProvideWatermarkController(RecordingScreenModule instance,
      FileStorage fileStorage, UserPersistence userPersistence, WatermarkApi watermarkApi) {
    // The module's return value is null-checked, so a null controller becomes a
    // NullPointerException carrying this message rather than a null binding.
    return Preconditions.checkNotNull(instance.provideWatermarkController(fileStorage, userPersistence, watermarkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
