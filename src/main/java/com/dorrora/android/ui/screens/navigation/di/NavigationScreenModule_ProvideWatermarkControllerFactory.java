/*
 * Supplies a WatermarkController built by NavigationScreenModule.provideWatermarkController from a
 * FileStorage, a UserPersistence and a WatermarkApi. get delegates to the static provideInstance,
 * which resolves all three providers and passes the values to proxyProvideWatermarkController.
 * create is the static entry point that wraps the module and providers in a new factory. Nothing
 * is cached here, so every get call resolves the three dependencies and asks the module again.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The three providers are only stored at construction; none is read before get.
 */
public final class NavigationScreenModule_ProvideWatermarkControllerFactory implements Factory<WatermarkController> {
  private final NavigationScreenModule module;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<WatermarkApi> watermarkApiProvider;

  public NavigationScreenModule_ProvideWatermarkControllerFactory(NavigationScreenModule module,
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

  public static WatermarkController provideInstance(NavigationScreenModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkApiProvider) {
    // Java evaluates arguments left to right, so providers are queried in the order file storage,
    // user persistence, watermark API. If one of them throws, the later ones are not reached.
    return proxyProvideWatermarkController(module, fileStorageProvider.get(), userPersistenceProvider.get(), watermarkApiProvider.get());
  }

  public static NavigationScreenModule_ProvideWatermarkControllerFactory create(
      NavigationScreenModule module, Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkApiProvider) {
    return new NavigationScreenModule_ProvideWatermarkControllerFactory(module, fileStorageProvider, userPersistenceProvider, watermarkApiProvider);
  }

  public static WatermarkController proxyProvideWatermarkController(NavigationScreenModule instance,
      FileStorage fileStorage, UserPersistence userPersistence, WatermarkApi watermarkApi) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get never yields null.
    return Preconditions.checkNotNull(instance.provideWatermarkController(fileStorage, userPersistence, watermarkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
