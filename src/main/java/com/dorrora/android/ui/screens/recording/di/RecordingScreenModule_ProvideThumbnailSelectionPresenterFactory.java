/*
 * Builds a ThumbnailSelectionPresenter for Dagger by resolving eight dependency providers and
 * passing their values, together with the RecordingScreenModule, to the module's
 * provideThumbnailSelectionPresenter method. The constructor or create stores the module and the
 * providers once. Each get() then runs provideInstance, which pulls one value from every provider,
 * and then proxyProvideThumbnailSelectionPresenter, which calls the module and rejects a null
 * result. Nothing is cached here, so every get() re-resolves all providers and calls the module
 * again.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailExtractor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailGeneratorService;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideThumbnailSelectionPresenterFactory implements Factory<ThumbnailSelectionPresenter> {
  /**
   * Module whose provideThumbnailSelectionPresenter method does the construction; it is kept so
   * get() can pass it to the static helpers on each call.
   */
  private final RecordingScreenModule module;

  /**
   * The providers are stored unresolved and none is called until get(), so building this factory
   * creates no dependency.
   */
  private final Provider<RecordingScreenPresenter> recordingScreenPresenterProvider;

  private final Provider<ThumbnailSelectionPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<DraftsDAO> draftsDAOProvider;

  private final Provider<ThumbnailGeneratorService> thumbnailGeneratorServiceProvider;

  private final Provider<ThumbnailExtractor> thumbnailExtractorProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public RecordingScreenModule_ProvideThumbnailSelectionPresenterFactory(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<ThumbnailSelectionPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAOProvider,
      Provider<ThumbnailGeneratorService> thumbnailGeneratorServiceProvider,
      Provider<ThumbnailExtractor> thumbnailExtractorProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    // No argument is checked for null here; a null provider shows up only as a
    // NullPointerException when get() first dereferences it.
    this.module = module;
    this.recordingScreenPresenterProvider = recordingScreenPresenterProvider;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.draftsDAOProvider = draftsDAOProvider;
    this.thumbnailGeneratorServiceProvider = thumbnailGeneratorServiceProvider;
    this.thumbnailExtractorProvider = thumbnailExtractorProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  @Override 
  public ThumbnailSelectionPresenter get() {
    // Delegates to the static path, so get() and direct static callers build the presenter the
    // same way.
    return provideInstance(module, recordingScreenPresenterProvider, viewProvider, networkMonitorProvider, fileStorageProvider, draftsDAOProvider, thumbnailGeneratorServiceProvider, thumbnailExtractorProvider, userPersistenceProvider);
  }

  /**
   * Java evaluates the get() arguments left to right, so the recording presenter is resolved first
   * and user persistence last; if any provider throws, the later providers and the module method
   * are never reached.
   */
  public static ThumbnailSelectionPresenter provideInstance(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<ThumbnailSelectionPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAoProvider,
      Provider<ThumbnailGeneratorService> thumbnailGeneratorServiceProvider,
      Provider<ThumbnailExtractor> thumbnailExtractorProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return proxyProvideThumbnailSelectionPresenter(module, recordingScreenPresenterProvider.get(), viewProvider.get(), networkMonitorProvider.get(), fileStorageProvider.get(), draftsDAoProvider.get(), thumbnailGeneratorServiceProvider.get(), thumbnailExtractorProvider.get(), userPersistenceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order and doing
   * nothing beyond wrapping them.
   */
  public static RecordingScreenModule_ProvideThumbnailSelectionPresenterFactory create(RecordingScreenModule module,
      Provider<RecordingScreenPresenter> recordingScreenPresenterProvider,
      Provider<ThumbnailSelectionPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FileStorage> fileStorageProvider, Provider<DraftsDAO> draftsDAoProvider,
      Provider<ThumbnailGeneratorService> thumbnailGeneratorServiceProvider,
      Provider<ThumbnailExtractor> thumbnailExtractorProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new RecordingScreenModule_ProvideThumbnailSelectionPresenterFactory(module, recordingScreenPresenterProvider, viewProvider, networkMonitorProvider, fileStorageProvider, draftsDAoProvider, thumbnailGeneratorServiceProvider, thumbnailExtractorProvider, userPersistenceProvider);
  }

  public static ThumbnailSelectionPresenter proxyProvideThumbnailSelectionPresenter(RecordingScreenModule instance,
      RecordingScreenPresenter recordingScreenPresenter, ThumbnailSelectionPresenter.View view,
      NetworkMonitor networkMonitor, FileStorage fileStorage, DraftsDAO draftsDAo,
      ThumbnailGeneratorService thumbnailGeneratorService,
      ThumbnailExtractor thumbnailExtractor, UserPersistence userPersistence) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so get() either returns a presenter or throws; a non-null result passes
    // through unchanged.
    return Preconditions.checkNotNull(instance.provideThumbnailSelectionPresenter(recordingScreenPresenter, view, networkMonitor, fileStorage, draftsDAo, thumbnailGeneratorService, thumbnailExtractor, userPersistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
