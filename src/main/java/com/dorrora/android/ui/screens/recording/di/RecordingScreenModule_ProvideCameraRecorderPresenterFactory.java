/*
 * Supplies a CameraRecorderPresenter by delegating to
 * RecordingScreenModule.provideCameraRecorderPresenter. The constructor or create stores the
 * module and six Providers. Each get call passes them to provideInstance, which takes one value
 * from every Provider and hands the values to proxyProvideCameraRecorderPresenter, where the
 * module builds the presenter and a null result is rejected. Nothing is cached here, so whether
 * repeated get calls return the same presenter depends only on the module and on how the Providers
 * are scoped.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderPresenter;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideCameraRecorderPresenterFactory implements Factory<CameraRecorderPresenter> {
  /**
   * This is the module whose provide method does the construction; it is kept for the life of the
   * factory and used on every get.
   */
  private final RecordingScreenModule module;

  /**
   * The Providers are queried only inside provideInstance, so building this factory does not
   * create any dependency.
   */
  private final Provider<RecordingScreenPresenter> recordingScreenPresenterProvider;

  private final Provider<CameraRecorderPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<DraftsDAO> draftsDAOProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public RecordingScreenModule_ProvideCameraRecorderPresenterFactory(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<CameraRecorderPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<FileStorage> fileStorageProvider,
      Provider<DraftsDAO> draftsDAOProvider, Provider<UserPersistence> userPersistenceProvider) {
    this.module = module;
    this.recordingScreenPresenterProvider = recordingScreenPresenterProvider;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.draftsDAOProvider = draftsDAOProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  /**
   * Each call asks all six Providers and the module again; the factory keeps no instance of its
   * own.
   */
  @Override
  public CameraRecorderPresenter get() {
    return provideInstance(module, recordingScreenPresenterProvider, viewProvider, networkMonitorProvider, fileStorageProvider, draftsDAOProvider, userPersistenceProvider);
  }

  public static CameraRecorderPresenter provideInstance(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<CameraRecorderPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<FileStorage> fileStorageProvider,
      Provider<DraftsDAO> draftsDAOProvider, Provider<UserPersistence> userPersistenceProvider) {
    // Java evaluates arguments left to right, so the Providers are queried in order (recording
    // screen presenter, view, network monitor, file storage, drafts DAO, user persistence) before
    // the module method runs. An exception from any of them stops construction.
    return proxyProvideCameraRecorderPresenter(module, recordingScreenPresenterProvider.get(), viewProvider.get(), networkMonitorProvider.get(), fileStorageProvider.get(), draftsDAOProvider.get(), userPersistenceProvider.get());
  }

  /**
   * This is the static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static RecordingScreenModule_ProvideCameraRecorderPresenterFactory create(
      RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<CameraRecorderPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<FileStorage> fileStorageProvider,
      Provider<DraftsDAO> draftsDAOProvider, Provider<UserPersistence> userPersistenceProvider) {
    return new RecordingScreenModule_ProvideCameraRecorderPresenterFactory(module, recordingScreenPresenterProvider, viewProvider, networkMonitorProvider, fileStorageProvider, draftsDAOProvider, userPersistenceProvider);
  }

  public static CameraRecorderPresenter proxyProvideCameraRecorderPresenter(
      RecordingScreenModule instance, RecordingScreenPresenter recordingScreenPresenter,
      CameraRecorderPresenter.View view, NetworkMonitor networkMonitor, FileStorage fileStorage,
      DraftsDAO draftsDAO, UserPersistence userPersistence) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so get never hands out null.
    return Preconditions.checkNotNull(instance.provideCameraRecorderPresenter(recordingScreenPresenter, view, networkMonitor, fileStorage, draftsDAO, userPersistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
