/*
 * Supplies a WatermarkController by resolving FileStorage, UserPersistence and WatermarkApi and
 * passing them to LoginScreenModule.provideWatermarkController. get() delegates to
 * provideInstance, which calls the three providers and then proxyProvideWatermarkController, where
 * the module's result is checked for null. Because the factory stores providers rather than
 * values, each get() resolves all three dependencies again.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideWatermarkControllerFactory
    implements Factory<WatermarkController> {
  private final LoginScreenModule module;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  /**
   * Provides the WatermarkApi that becomes the watermarkService argument, the last of the three.
   */
  private final Provider<WatermarkApi> watermarkServiceProvider;

  public LoginScreenModule_ProvideWatermarkControllerFactory(
      LoginScreenModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkServiceProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.watermarkServiceProvider = watermarkServiceProvider;
  }

  @Override
  public WatermarkController get() {
    return provideInstance(
        module, fileStorageProvider, userPersistenceProvider, watermarkServiceProvider);
  }

  public static WatermarkController provideInstance(
      LoginScreenModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkServiceProvider) {
    // Providers are called in argument order, file storage first; an exception from any of them
    // stops the build before the module method runs.
    return proxyProvideWatermarkController(
        module,
        fileStorageProvider.get(),
        userPersistenceProvider.get(),
        watermarkServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; no provider is touched until get() is
   * called.
   */
  public static LoginScreenModule_ProvideWatermarkControllerFactory create(
      LoginScreenModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<WatermarkApi> watermarkServiceProvider) {
    return new LoginScreenModule_ProvideWatermarkControllerFactory(
        module, fileStorageProvider, userPersistenceProvider, watermarkServiceProvider);
  }

  public static WatermarkController proxyProvideWatermarkController(
      LoginScreenModule instance,
      FileStorage fileStorage,
      UserPersistence userPersistence,
      WatermarkApi watermarkService) {
    // A null WatermarkController from the module fails here with a NullPointerException and the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideWatermarkController(fileStorage, userPersistence, watermarkService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
