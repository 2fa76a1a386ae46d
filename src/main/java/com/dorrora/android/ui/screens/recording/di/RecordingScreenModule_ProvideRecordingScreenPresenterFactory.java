/*
 * Supplies a RecordingScreenPresenter through
 * RecordingScreenModule.provideRecordingScreenPresenter. The factory keeps the module and seven
 * Providers: the view, network monitor, drafts DAO, file storage, upload scheduler,
 * MixpanelController and user persistence. Each get passes them to provideInstance, which resolves
 * every Provider and calls proxyProvideRecordingScreenPresenter, where the module builds the
 * presenter and a null result is rejected. This is the widest dependency set in the recording
 * screen factories, and the camera recorder and preview presenter factories take a
 * RecordingScreenPresenter Provider that the graph may connect to this factory.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideRecordingScreenPresenterFactory implements Factory<RecordingScreenPresenter> {
  private final RecordingScreenModule module;

  /**
   * This Provider is queried only inside provideInstance; constructing the factory resolves none
   * of the seven dependencies.
   */
  private final Provider<RecordingScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<DraftsDAO> draftsDAOProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<UploadScheduler> uploadSchedulerProvider;

  private final Provider<MixpanelController> mixpanelControllerProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public RecordingScreenModule_ProvideRecordingScreenPresenterFactory(RecordingScreenModule module,
      Provider<RecordingScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider, Provider<UploadScheduler> uploadSchedulerProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.draftsDAOProvider = draftsDAOProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.uploadSchedulerProvider = uploadSchedulerProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  /**
   * Each call resolves all seven Providers and invokes the module again; no result is stored in
   * the factory.
   */
  @Override
  public RecordingScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, draftsDAOProvider, fileStorageProvider, uploadSchedulerProvider, mixpanelControllerProvider, userPersistenceProvider);
  }

  public static RecordingScreenPresenter provideInstance(RecordingScreenModule module,
      Provider<RecordingScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider, Provider<UploadScheduler> uploadSchedulerProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // Left-to-right argument evaluation fixes the query order: view, network monitor, drafts DAO,
    // file storage, upload scheduler, MixpanelController, user persistence. The module runs only
    // after all seven have succeeded.
    return proxyProvideRecordingScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), draftsDAOProvider.get(), fileStorageProvider.get(), uploadSchedulerProvider.get(), mixpanelControllerProvider.get(), userPersistenceProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, with the same parameter order, which
   * differs from the order used by the other presenter factories.
   */
  public static RecordingScreenModule_ProvideRecordingScreenPresenterFactory create(
      RecordingScreenModule module, Provider<RecordingScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<FileStorage> fileStorageProvider, Provider<UploadScheduler> uploadSchedulerProvider,
      Provider<MixpanelController> mixpanelControllerProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new RecordingScreenModule_ProvideRecordingScreenPresenterFactory(module, viewProvider, networkMonitorProvider, draftsDAOProvider, fileStorageProvider, uploadSchedulerProvider, mixpanelControllerProvider, userPersistenceProvider);
  }

  public static RecordingScreenPresenter proxyProvideRecordingScreenPresenter(
      RecordingScreenModule instance, RecordingScreenPresenter.View view,
      NetworkMonitor networkMonitor, DraftsDAO draftsDAO, FileStorage fileStorage,
      UploadScheduler uploadScheduler, MixpanelController mixpanelController,
      UserPersistence userPersistence) {
    // A null presenter from the module is rejected with a NullPointerException bearing this
    // message.
    return Preconditions.checkNotNull(instance.provideRecordingScreenPresenter(view, networkMonitor, draftsDAO, fileStorage, uploadScheduler, mixpanelController, userPersistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
