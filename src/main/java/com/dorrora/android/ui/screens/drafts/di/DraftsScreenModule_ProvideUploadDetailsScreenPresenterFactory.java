/*
 * Factory for the drafts presenter that holds the module and five providers. On each get it
 * resolves every provider once and passes the values to provideUploadDetailsScreenPresenter on the
 * module. The static provideInstance and proxy methods let callers build a presenter without a
 * factory instance. Nothing is cached here; the component wraps the factory in DoubleCheck, so
 * construction happens once per component.
 */
package com.dorrora.android.ui.screens.drafts.di;

import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.drafts.DraftsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsScreenModule_ProvideUploadDetailsScreenPresenterFactory implements Factory<DraftsScreenPresenter> {
  private final DraftsScreenModule module;

  /**
   * In the component this provider is DoubleCheck-wrapped, so every presenter built here gets the
   * same gated view.
   */
  private final Provider<DraftsScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<UploadsDAO> uploadsDAOProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<FileStorage> fileStorageProvider;

  public DraftsScreenModule_ProvideUploadDetailsScreenPresenterFactory(DraftsScreenModule module,
      Provider<DraftsScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UploadsDAO> uploadsDAOProvider, Provider<UserPersistence> userPersistenceProvider,
      Provider<FileStorage> fileStorageProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.uploadsDAOProvider = uploadsDAOProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public DraftsScreenPresenter get() {
    // Delegates to the static path, so instance and static callers build the presenter the same
    // way.
    return provideInstance(module, viewProvider, networkMonitorProvider, uploadsDAOProvider, userPersistenceProvider, fileStorageProvider);
  }

  public static DraftsScreenPresenter provideInstance(DraftsScreenModule module,
      Provider<DraftsScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UploadsDAO> uploadsDAOProvider, Provider<UserPersistence> userPersistenceProvider,
      Provider<FileStorage> fileStorageProvider) {
    // Providers are resolved left to right, so the view comes first; the order of view, network
    // monitor, uploads DAO, user persistence and file storage must match the module method's
    // parameters, because the two services in each type slot could not be swapped by mistake only
    // if the types differ, which they do here.
    return proxyProvideUploadDetailsScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), uploadsDAOProvider.get(), userPersistenceProvider.get(), fileStorageProvider.get());
  }

  public static DraftsScreenModule_ProvideUploadDetailsScreenPresenterFactory create(
      DraftsScreenModule module, Provider<DraftsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UserPersistence> userPersistenceProvider, Provider<FileStorage> fileStorageProvider) {
    // Only stores the module and providers; no provider is called until get.
    return new DraftsScreenModule_ProvideUploadDetailsScreenPresenterFactory(module, viewProvider, networkMonitorProvider, uploadsDAOProvider, userPersistenceProvider, fileStorageProvider);
  }

  public static DraftsScreenPresenter proxyProvideUploadDetailsScreenPresenter(
      DraftsScreenModule instance, DraftsScreenPresenter.View view, NetworkMonitor networkMonitor, UploadsDAO uploadRepository,
      UserPersistence userPersistence, FileStorage fileStorage) {
    // A null result from the module method raises NullPointerException with this message instead
    // of reaching the fragment.
    return Preconditions.checkNotNull(instance.provideUploadDetailsScreenPresenter(view, networkMonitor, uploadRepository, userPersistence, fileStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
