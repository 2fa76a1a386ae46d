/*
 * Supplies a RecorderPreviewPresenter through
 * RecordingScreenModule.provideRecorderPreviewPresenter. The factory keeps the module and five
 * Providers: the recording screen presenter, the preview view, file storage, the drafts DAO and
 * user persistence. get hands them to provideInstance, which resolves each Provider and passes the
 * values to proxyProvideRecorderPreviewPresenter, where the module builds the presenter and a null
 * result is refused. Unlike the camera recorder factory, no network monitor is involved.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewPresenter;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideRecorderPreviewPresenterFactory implements Factory<RecorderPreviewPresenter> {
  private final RecordingScreenModule module;

  /**
   * The recording screen presenter is taken from a Provider, so this preview presenter receives
   * whatever instance that Provider supplies at get time.
   */
  private final Provider<RecordingScreenPresenter> recordingScreenPresenterProvider;

  private final Provider<RecorderPreviewPresenter.View> viewProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<DraftsDAO> draftsDAOProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public RecordingScreenModule_ProvideRecorderPreviewPresenterFactory(
      RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<RecorderPreviewPresenter.View> viewProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.module = module;
    this.recordingScreenPresenterProvider = recordingScreenPresenterProvider;
    this.viewProvider = viewProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.draftsDAOProvider = draftsDAOProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  /**
   * Each call queries all five Providers and the module again, with no instance retained here.
   */
  @Override
  public RecorderPreviewPresenter get() {
    return provideInstance(module, recordingScreenPresenterProvider, viewProvider, fileStorageProvider, draftsDAOProvider, userPersistenceProvider);
  }

  public static RecorderPreviewPresenter provideInstance(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<RecorderPreviewPresenter.View> viewProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // Values are taken left to right: presenter, view, file storage, drafts DAO, user persistence.
    // All of them are obtained before the module is called, and a failing Provider aborts the
    // whole call.
    return proxyProvideRecorderPreviewPresenter(module, recordingScreenPresenterProvider.get(), viewProvider.get(), fileStorageProvider.get(), draftsDAOProvider.get(), userPersistenceProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, taking identical arguments.
   */
  public static RecordingScreenModule_ProvideRecorderPreviewPresenterFactory create(
      RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<RecorderPreviewPresenter.View> viewProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new RecordingScreenModule_ProvideRecorderPreviewPresenterFactory(module, recordingScreenPresenterProvider, viewProvider, fileStorageProvider, draftsDAOProvider, userPersistenceProvider);
  }

  public static RecorderPreviewPresenter proxyProvideRecorderPreviewPresenter(
      RecordingScreenModule instance, RecordingScreenPresenter recordingScreenPresenter,
      RecorderPreviewPresenter.View view, FileStorage fileStorage, DraftsDAO draftsDAO,
      UserPersistence userPersistence) {
    // checkNotNull turns a null presenter from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideRecorderPreviewPresenter(recordingScreenPresenter, view, fileStorage, draftsDAO, userPersistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
