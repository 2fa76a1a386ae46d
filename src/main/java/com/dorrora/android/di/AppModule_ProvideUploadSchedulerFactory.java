/*
 * Produces an UploadScheduler by passing a Context, a NetworkMonitor, UserPersistence, the
 * UploadsDAO, an UploadProcessor and FileStorage to AppModule.provideUploadScheduler. The path
 * runs from get to provideInstance, which resolves the providers, and then to
 * proxyProvideUploadScheduler, which calls the module and checks for null. The factory holds only
 * the module and providers. Each get therefore resolves every dependency again and asks the module
 * for a new result.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.upload.UploadProcessor;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUploadSchedulerFactory implements Factory<UploadScheduler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<UploadsDAO> uploadsDAOProvider;

  /**
   * Supplies the UploadProcessor the scheduler is built with, fetched on each get like the other
   * dependencies.
   */
  private final Provider<UploadProcessor> uploadProcessorProvider;

  private final Provider<FileStorage> fileStorageProvider;

  /**
   * Keeps the module and the six providers, and queries none of them until get or provideInstance
   * runs.
   */
  public AppModule_ProvideUploadSchedulerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider, Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UploadProcessor> uploadProcessorProvider, Provider<FileStorage> fileStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.uploadsDAOProvider = uploadsDAOProvider;
    this.uploadProcessorProvider = uploadProcessorProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public UploadScheduler get() {
    return provideInstance(module, contextProvider, networkMonitorProvider, userPersistenceProvider, uploadsDAOProvider, uploadProcessorProvider, fileStorageProvider);
  }

  /**
   * Static, so callers can build an UploadScheduler from providers without an instance of this
   * factory.
   */
  public static UploadScheduler provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider, Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UploadProcessor> uploadProcessorProvider,
      Provider<FileStorage> fileStorageProvider) {
    // Providers are queried in argument order, with the context first and file storage last. An
    // exception from any of them stops the rest and skips the module call.
    return proxyProvideUploadScheduler(module, contextProvider.get(), networkMonitorProvider.get(), userPersistenceProvider.get(), uploadsDAOProvider.get(), uploadProcessorProvider.get(), fileStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory per call.
   */
  public static AppModule_ProvideUploadSchedulerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider, Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UploadProcessor> uploadProcessorProvider,
      Provider<FileStorage> fileStorageProvider) {
    return new AppModule_ProvideUploadSchedulerFactory(module, contextProvider, networkMonitorProvider, userPersistenceProvider, uploadsDAOProvider, uploadProcessorProvider, fileStorageProvider);
  }

  public static UploadScheduler proxyProvideUploadScheduler(AppModule instance, Context context,
      NetworkMonitor networkMonitor, UserPersistence userPersistence, UploadsDAO uploadsDAO,
      UploadProcessor uploadProcessor, FileStorage fileStorage) {
    // Turns a null from the module into a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideUploadScheduler(context, networkMonitor, userPersistence, uploadsDAO, uploadProcessor, fileStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
