/*
 * Builds a VideoEditorPresenter by resolving five providers: recording presenter, editor view,
 * file storage, drafts DAO and user persistence. Their values are passed, with the
 * RecordingScreenModule, to provideVideoEditorPresenter. get() runs provideInstance, which
 * resolves the providers, and then the proxy method, which calls the module and checks the result
 * for null. The factory holds only final references set in its constructor and keeps no result, so
 * each get() resolves every provider again.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.editor.VideoEditorPresenter;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideVideoEditorPresenterFactory implements Factory<VideoEditorPresenter> {
  private final RecordingScreenModule module;

  /**
   * Resolved on every get(); whether the same RecordingScreenPresenter instance comes back each
   * time depends on how this provider is scoped, not on this class.
   */
  private final Provider<RecordingScreenPresenter> recordingScreenPresenterProvider;

  private final Provider<VideoEditorPresenter.View> viewProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<DraftsDAO> draftsDAOProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public RecordingScreenModule_ProvideVideoEditorPresenterFactory(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<VideoEditorPresenter.View> viewProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // References are stored as given, with no null checks; a null provider fails only when get()
    // calls it.
    this.module = module;
    this.recordingScreenPresenterProvider = recordingScreenPresenterProvider;
    this.viewProvider = viewProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.draftsDAOProvider = draftsDAOProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  @Override 
  public VideoEditorPresenter get() {
    return provideInstance(module, recordingScreenPresenterProvider, viewProvider, fileStorageProvider, draftsDAOProvider, userPersistenceProvider);
  }

  public static VideoEditorPresenter provideInstance(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<VideoEditorPresenter.View> viewProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAoProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // Arguments are evaluated left to right, so a provider that throws stops the later providers
    // and the module call from running.
    return proxyProvideVideoEditorPresenter(module, recordingScreenPresenterProvider.get(), viewProvider.get(), fileStorageProvider.get(), draftsDAoProvider.get(), userPersistenceProvider.get());
  }

  public static RecordingScreenModule_ProvideVideoEditorPresenterFactory create(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<VideoEditorPresenter.View> viewProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAoProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // Static equivalent of the constructor, taking the module and the providers in the same order.
    return new RecordingScreenModule_ProvideVideoEditorPresenterFactory(module, recordingScreenPresenterProvider, viewProvider, fileStorageProvider, draftsDAoProvider, userPersistenceProvider);
  }

  public static VideoEditorPresenter proxyProvideVideoEditorPresenter(RecordingScreenModule instance,
      RecordingScreenPresenter recordingScreenPresenter, VideoEditorPresenter.View view,
      FileStorage fileStorage, DraftsDAO draftsDAo, UserPersistence userPersistence) {
    // A null from the module triggers a NullPointerException with the fixed message, so get()
    // either returns a presenter or throws.
    return Preconditions.checkNotNull(instance.provideVideoEditorPresenter(recordingScreenPresenter, view, fileStorage, draftsDAo, userPersistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
