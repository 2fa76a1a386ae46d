/*
 * Builds and holds the object graph for the recording screen. The Builder collects a
 * RecordingScreenModule and a required AppComponent, initialize turns each module method into a
 * provider, and the inject methods hand the resulting objects to the activity and its four
 * fragments. Module bindings are wrapped with DoubleCheck, so each one is created on its first
 * get() and then reused for the life of this component. That is how the activity and every
 * fragment presenter end up sharing one RecordingScreenPresenter. Objects owned by the
 * AppComponent are fetched through small provider classes that call back into it on every request
 * and reject null.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailExtractor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailGeneratorService;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderFragment;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderFragment_MembersInjector;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderPresenter;
import com.dorrora.android.ui.screens.editor.VideoEditorFragment;
import com.dorrora.android.ui.screens.editor.VideoEditorFragment_MembersInjector;
import com.dorrora.android.ui.screens.editor.VideoEditorPresenter;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewFragment;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewFragment_MembersInjector;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewPresenter;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionFragment;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionFragment_MembersInjector;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every inject method of RecordingScreenComponent. The constructor is private, so an
 * instance is obtained only through builder().build().
 */
public final class DaggerRecordingScreenComponent implements RecordingScreenComponent {
  /**
   * Providers for the module's scoped bindings. Every one is assigned once in initialize and after
   * that is only read by the inject helpers.
   */
  private Provider<RecordingScreenPresenter.View> provideRecordingScreenGatedViewProvider;

  private Provider<RecordingScreenPresenter> provideRecordingScreenPresenterProvider;

  private Provider<CameraRecorderPresenter.View> provideRecorderGatedViewProvider;

  private Provider<CameraRecorderPresenter> provideCameraRecorderPresenterProvider;

  private Provider<RecorderPreviewPresenter.View> provideRecorderPreviewGatedViewProvider;

  private Provider<RecorderPreviewPresenter> provideRecorderPreviewPresenterProvider;

  private Provider<VideoEditorPresenter.View> provideVideoEditorGatedViewProvider;

  private Provider<VideoEditorPresenter> provideVideoEditorPresenterProvider;

  private Provider<ThumbnailSelectionPresenter.View> provideThumbnailSelectionGatedViewProvider;

  private Provider<ThumbnailSelectionPresenter> provideThumbnailSelectionPresenterProvider;

  /**
   * Read only by injectCameraRecorderFragment, to fetch user settings. The other AppComponent
   * lookups go through the provider classes at the bottom, which hold their own reference.
   */
  private AppComponent appComponent;

  private Provider<DraftsDAO> provideDraftsDAOProvider;

  private Provider<ThumbnailGeneratorService> provideThumbnailGeneratorServiceProvider;

  private Provider<ThumbnailExtractor> provideThumbnailExtractorProvider;

  private Provider<WatermarkController> provideWatermarkControllerProvider;

  private Provider<WatermarkApi> provideWatermarkApiProvider;

  /**
   * Unlike the DoubleCheck fields above, these wrappers cache nothing, so every get() asks the
   * AppComponent again.
   */
  private NetworkMonitorProvider networkMonitorProvider;

  private DorroraDatabaseProvider dorroraDatabaseProvider;

  private FileStorageProvider fileStorageProvider;

  private UploadSchedulerProvider uploadSchedulerProvider;

  private MixpanelControllerProvider mixpanelControllerProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private BinaryRestClientProvider binaryRestClientProvider;

  /**
   * All wiring happens here, so the component is complete as soon as build returns. No module
   * object is made yet, because a DoubleCheck provider only runs its factory on the first get().
   */
  private DaggerRecordingScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Java passes each field's current value into create, so a provider must be
   * assigned before any line that hands it to another factory. For example, moving
   * provideRecordingScreenPresenterProvider below the camera presenter would give that factory
   * null instead of a provider.
   */
  private void initialize(final Builder builder) {
    // Cached, so the screen presenter always receives the one View object this component made.
    this.provideRecordingScreenGatedViewProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideRecordingScreenGatedViewFactory.create(
                builder.recordingScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraDatabaseProvider = new DorroraDatabaseProvider(builder.appComponent);
    // The DAO depends on the database provider, which is why dorroraDatabaseProvider is set on the
    // line before. The DAO is then read from the database once and reused.
    this.provideDraftsDAOProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideDraftsDAOFactory.create(
                builder.recordingScreenModule, dorroraDatabaseProvider));
    this.fileStorageProvider = new FileStorageProvider(builder.appComponent);
    this.uploadSchedulerProvider = new UploadSchedulerProvider(builder.appComponent);
    this.mixpanelControllerProvider = new MixpanelControllerProvider(builder.appComponent);
    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);
    // The central presenter, built from the View and six services. Because it is wrapped in
    // DoubleCheck, the single instance it creates is the one behind the provider passed to the
    // camera, editor, thumbnail and preview presenters below.
    this.provideRecordingScreenPresenterProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideRecordingScreenPresenterFactory.create(
                builder.recordingScreenModule,
                provideRecordingScreenGatedViewProvider,
                networkMonitorProvider,
                provideDraftsDAOProvider,
                fileStorageProvider,
                uploadSchedulerProvider,
                mixpanelControllerProvider,
                userPersistenceProvider));
    this.provideRecorderGatedViewProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideRecorderGatedViewFactory.create(
                builder.recordingScreenModule));
    // Takes provideRecordingScreenPresenterProvider as an input, so it has to follow that
    // assignment.
    this.provideCameraRecorderPresenterProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideCameraRecorderPresenterFactory.create(
                builder.recordingScreenModule,
                provideRecordingScreenPresenterProvider,
                provideRecorderGatedViewProvider,
                networkMonitorProvider,
                fileStorageProvider,
                provideDraftsDAOProvider,
                userPersistenceProvider));
    // The watermark chain runs from the rest client to WatermarkApi to WatermarkController. Each
    // link is assigned before the next one that needs it.
    this.binaryRestClientProvider = new BinaryRestClientProvider(builder.appComponent);
    this.provideWatermarkApiProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideWatermarkApiFactory.create(
                builder.recordingScreenModule, binaryRestClientProvider));
    this.provideWatermarkControllerProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideWatermarkControllerFactory.create(
                builder.recordingScreenModule,
                fileStorageProvider,
                userPersistenceProvider,
                provideWatermarkApiProvider));
    this.appComponent = builder.appComponent;
    this.provideVideoEditorGatedViewProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideVideoEditorGatedViewFactory.create(
                builder.recordingScreenModule));
    this.provideVideoEditorPresenterProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideVideoEditorPresenterFactory.create(
                builder.recordingScreenModule,
                provideRecordingScreenPresenterProvider,
                provideVideoEditorGatedViewProvider,
                fileStorageProvider,
                provideDraftsDAOProvider,
                userPersistenceProvider));
    this.provideThumbnailSelectionGatedViewProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideThumbnailSelectionGatedViewFactory.create(
                builder.recordingScreenModule));
    // The thumbnail service and extractor take no inputs. Their only ordering need is to come
    // before the selection presenter that uses them.
    this.provideThumbnailGeneratorServiceProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideThumbnailGeneratorServiceFactory.create(
                builder.recordingScreenModule));
    this.provideThumbnailExtractorProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideThumbnailExtractorFactory.create(
                builder.recordingScreenModule));
    // The widest presenter, with eight dependencies, all assigned above.
    this.provideThumbnailSelectionPresenterProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideThumbnailSelectionPresenterFactory.create(
                builder.recordingScreenModule,
                provideRecordingScreenPresenterProvider,
                provideThumbnailSelectionGatedViewProvider,
                networkMonitorProvider,
                fileStorageProvider,
                provideDraftsDAOProvider,
                provideThumbnailGeneratorServiceProvider,
                provideThumbnailExtractorProvider,
                userPersistenceProvider));
    this.provideRecorderPreviewGatedViewProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideRecorderPreviewGatedViewFactory.create(
                builder.recordingScreenModule));
    // Gets no NetworkMonitor, unlike the camera and thumbnail presenters.
    this.provideRecorderPreviewPresenterProvider =
        DoubleCheck.provider(
            RecordingScreenModule_ProvideRecorderPreviewPresenterFactory.create(
                builder.recordingScreenModule,
                provideRecordingScreenPresenterProvider,
                provideRecorderPreviewGatedViewProvider,
                fileStorageProvider,
                provideDraftsDAOProvider,
                userPersistenceProvider));
  }

  /**
   * Each inject method delegates to a private helper that fills the instance's fields and returns
   * that same instance.
   */
  @Override
  public void inject(RecordingScreenActivity activity) {
    injectRecordingScreenActivity(activity);
  }

  @Override
  public void inject(CameraRecorderFragment fragment) {
    injectCameraRecorderFragment(fragment);
  }

  @Override
  public void inject(VideoEditorFragment fragment) {
    injectVideoEditorFragment(fragment);
  }

  @Override
  public void inject(ThumbnailSelectionFragment fragment) {
    injectThumbnailSelectionFragment(fragment);
  }

  @Override
  public void inject(RecorderPreviewFragment fragment) {
    injectRecorderPreviewFragment(fragment);
  }

  /**
   * On the first call, get() on the DoubleCheck wrapper creates the presenter; later calls return
   * the cached one. So injecting a second activity with the same component hands it the same
   * presenter.
   */
  private RecordingScreenActivity injectRecordingScreenActivity(RecordingScreenActivity instance) {
    RecordingScreenActivity_MembersInjector.injectPresenter(
        instance, provideRecordingScreenPresenterProvider.get());
    return instance;
  }

  private CameraRecorderFragment injectCameraRecorderFragment(CameraRecorderFragment instance) {
    // Fills three fields in this order: presenter, then watermark controller, then user settings.
    // Both providers are cached, so repeated injections reuse the same two objects.
    CameraRecorderFragment_MembersInjector.injectPresenter(
        instance, provideCameraRecorderPresenterProvider.get());
    CameraRecorderFragment_MembersInjector.injectWatermarkController(
        instance, provideWatermarkControllerProvider.get());
    // User settings are not cached here. Each injection asks the AppComponent again, and a null
    // result becomes a NullPointerException carrying this message.
    CameraRecorderFragment_MembersInjector.injectUserSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.userSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VideoEditorFragment injectVideoEditorFragment(VideoEditorFragment instance) {
    VideoEditorFragment_MembersInjector.injectPresenter(
        instance, provideVideoEditorPresenterProvider.get());
    return instance;
  }

  private ThumbnailSelectionFragment injectThumbnailSelectionFragment(
      ThumbnailSelectionFragment instance) {
    ThumbnailSelectionFragment_MembersInjector.injectPresenter(
        instance, provideThumbnailSelectionPresenterProvider.get());
    return instance;
  }

  private RecorderPreviewFragment injectRecorderPreviewFragment(RecorderPreviewFragment instance) {
    RecorderPreviewFragment_MembersInjector.injectPresenter(
        instance, provideRecorderPreviewPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the component's two inputs. Its setters return this for chaining and reject null at
   * once.
   */
  public static final class Builder {
    private RecordingScreenModule recordingScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is optional and falls back to a fresh default instance. A missing AppComponent is
     * fatal: builder().build() with nothing set throws IllegalStateException, because every
     * AppComponent-backed provider would otherwise hold null.
     */
    public RecordingScreenComponent build() {
      if (recordingScreenModule == null) {
        this.recordingScreenModule = new RecordingScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordingScreenComponent(this);
    }

    public Builder recordingScreenModule(RecordingScreenModule recordingScreenModule) {
      // Passing null throws NullPointerException here, not later at build time.
      this.recordingScreenModule = Preconditions.checkNotNull(recordingScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these seven classes adapts one AppComponent getter to Provider. They differ only in
   * which getter they call.
   */
  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      // Whatever instance the AppComponent returns is passed through unchanged, and null becomes a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the cached DraftsDAO binding.
   */
  private static class DorroraDatabaseProvider implements Provider<DorroraDatabase> {
    private final AppComponent appComponent;

    DorroraDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DorroraDatabase get() {
      return Preconditions.checkNotNull(
          appComponent.dorroraDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileStorageProvider implements Provider<FileStorage> {
    private final AppComponent appComponent;

    FileStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileStorage get() {
      return Preconditions.checkNotNull(
          appComponent.fileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UploadSchedulerProvider implements Provider<UploadScheduler> {
    private final AppComponent appComponent;

    UploadSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadScheduler get() {
      return Preconditions.checkNotNull(
          appComponent.uploadScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MixpanelControllerProvider implements Provider<MixpanelController> {
    private final AppComponent appComponent;

    MixpanelControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MixpanelController get() {
      return Preconditions.checkNotNull(
          appComponent.mixpanelController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    UserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      return Preconditions.checkNotNull(
          appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BinaryRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    BinaryRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(
          appComponent.binaryRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
