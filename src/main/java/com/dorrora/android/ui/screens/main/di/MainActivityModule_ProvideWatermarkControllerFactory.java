/*
 * Builds a WatermarkController by resolving a FileStorage, a UserPersistence and a WatermarkApi
 * from three stored providers and passing them to MainActivityModule.provideWatermarkController.
 * The constructor and create only store the module and the providers. Each get call passes to
 * provideInstance, which queries all three providers, and then to proxyProvideWatermarkController,
 * which calls the module and rejects a null controller.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideWatermarkControllerFactory
    implements Factory<WatermarkController> {
  private final MainActivityModule module;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  /**
   * The WatermarkApi is taken from a provider rather than a RestClient, so how it is built is
   * decided wherever that provider is bound.
   */
  private final Provider<WatermarkApi> watermarkApiProvider;

  public MainActivityModule_ProvideWatermarkControllerFactory(
      MainActivityModule module,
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
    // Caches nothing, so every call resolves all three providers and invokes the module method
    // again.
    return provideInstance(
        module, fileStorageProvider, userPersistenceProvider, watermarkApiProvider);
  }

  public static WatermarkController provideInstance(
      MainActivityModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkApiProvider) {
    // Arguments are evaluated left to right: file storage, then user persistence, then the
    // watermark API. An exception from one provider means the later ones are not queried and the
    // module is not called.
    return proxyProvideWatermarkController(
        module, fileStorageProvider.get(), userPersistenceProvider.get(), watermarkApiProvider.get());
  }

  public static MainActivityModule_ProvideWatermarkControllerFactory create(
      MainActivityModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkApiProvider) {
    return new MainActivityModule_ProvideWatermarkControllerFactory(
        module, fileStorageProvider, userPersistenceProvider, watermarkApiProvider);
  }

  /**
   * Lets a caller with already resolved dependencies call the module directly; the null check
   * still applies.
   */
  public static WatermarkController proxyProvideWatermarkController(
      MainActivityModule instance,
      FileStorage fileStorage,
      UserPersistence userPersistence,
      WatermarkApi watermarkApi) {
    // A null controller from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideWatermarkController(fileStorage, userPersistence, watermarkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
