/*
 * Wraps UploadDetailsScreenModule.provideUploadDetailsScreenPresenter as a Factory. The
 * constructor stores the module and five providers, and get forwards them to provideInstance.
 * provideInstance calls get on each provider once, in parameter order, and hands the resolved
 * objects to proxyProvideUploadDetailsScreenPresenter, which calls the module and rejects a null
 * presenter. Nothing is cached here, so each get builds a new presenter unless the caller wraps
 * the factory, as the component does with DoubleCheck.
 */
package com.dorrora.android.ui.screens.uploaddetails.di;

import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadDetailsScreenModule_ProvideUploadDetailsScreenPresenterFactory implements Factory<UploadDetailsScreenPresenter> {
  private final UploadDetailsScreenModule module;

  /**
   * Resolved on every get; because the component passes a DoubleCheck-wrapped view provider, every
   * presenter built from one component receives the same view.
   */
  private final Provider<UploadDetailsScreenPresenter.View> viewProvider;

  /**
   * These four come from the component's AppComponent adapters, so which instances arrive depends
   * on how the app graph supplies them.
   */
  private final Provider<NetworkMonitor> networkMonitorProvider;
  private final Provider<UploadsDAO> uploadsDAOProvider;
  private final Provider<UserPersistence> userPersistenceProvider;
  private final Provider<FileStorage> fileStorageProvider;

  public UploadDetailsScreenModule_ProvideUploadDetailsScreenPresenterFactory(
      UploadDetailsScreenModule module, Provider<UploadDetailsScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<FileStorage> fileStorageProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.uploadsDAOProvider = uploadsDAOProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public UploadDetailsScreenPresenter get() {
    return provideInstance(module, viewProvider,networkMonitorProvider, uploadsDAOProvider, userPersistenceProvider, fileStorageProvider);
  }

  public static UploadDetailsScreenPresenter provideInstance(
      UploadDetailsScreenModule module, Provider<UploadDetailsScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<FileStorage> fileStorageProvider) {
    // All provider calls happen here, before the module method runs, so an exception from any
    // provider, such as a rejected null from the AppComponent, stops construction before
    // UploadDetailsScreenPresenterImpl is created.
    return proxyProvideUploadDetailsScreenPresenter(
            module,
            viewProvider.get(),
            networkMonitorProvider.get(),
            uploadsDAOProvider.get(),
            userPersistenceProvider.get(),
            fileStorageProvider.get());
  }

  /**
   * Static entry point used by the component; it does the same as calling the public constructor
   * with the same arguments.
   */
  public static UploadDetailsScreenModule_ProvideUploadDetailsScreenPresenterFactory create(
      UploadDetailsScreenModule module, Provider<UploadDetailsScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UploadsDAO> uploadsDAOProvider, Provider<UserPersistence> userPersistenceProvider, Provider<FileStorage> fileStorageProvider) {
    return new UploadDetailsScreenModule_ProvideUploadDetailsScreenPresenterFactory(
            module, viewProvider,networkMonitorProvider, uploadsDAOProvider, userPersistenceProvider, fileStorageProvider);
  }

  public static UploadDetailsScreenPresenter proxyProvideUploadDetailsScreenPresenter(
      UploadDetailsScreenModule instance, UploadDetailsScreenPresenter.View view,
      NetworkMonitor networkMonitor,
      UploadsDAO uploadsDAO,
      UserPersistence userPersistence,
      FileStorage fileStorage) {
    // The null check covers only the module's return value, and the arguments are passed through
    // unchecked.
    return Preconditions.checkNotNull(
        instance.provideUploadDetailsScreenPresenter(view, networkMonitor, uploadsDAO, userPersistence, fileStorage),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
