/*
 * Builds the object graph for the video detail screen and injects its presenter into
 * VideoDetailScreenActivity. The Builder collects a VideoDetailScreenModule and an AppComponent,
 * and build() refuses to proceed until both are set; the constructor then wires providers in
 * initialize. App-wide services come from AppComponent through small adapter providers, while the
 * view, VideosApi and presenter are wrapped in DoubleCheck so each is created once per component
 * instance and reused. The services and the presenter are only obtained when inject() runs,
 * because it pulls the presenter, which in turn pulls everything it depends on.
 */
package com.dorrora.android.ui.screens.library.detail.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenActivity;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoDetailScreenComponent implements VideoDetailScreenComponent {
  private FileDownloaderProvider fileDownloaderProvider;

  private MixpanelControllerProvider mixpanelControllerProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  /**
   * Wrapped in DoubleCheck, so every get() on this component returns the same View, and the
   * presenter is built with that instance.
   */
  private Provider<VideoDetailScreenPresenter.View> provideGatedViewProvider;

  private Provider<VideosApi> provideVideosApiProvider;

  /**
   * Cached per component: injecting two activities with the same component gives both the same
   * presenter, while a new component built from a new module gives a new one.
   */
  private Provider<VideoDetailScreenPresenter> provideVideoDetailScreenPresenterProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private DaggerVideoDetailScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a factory captures the provider fields as they are when it is created. If
   * provideVideosApiProvider were built before dorroraRestClientProvider, it would hold null and
   * fail on first get(). Nothing is constructed here; objects are made on the first get().
   */
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            VideoDetailScreenModule_ProvideGatedViewFactory.create(builder.videoDetailScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);
    this.provideVideosApiProvider =
        DoubleCheck.provider(VideoDetailScreenModule_ProvideVideosApiFactory
            .create(builder.videoDetailScreenModule, dorroraRestClientProvider));
    this.mixpanelControllerProvider = new MixpanelControllerProvider(builder.appComponent);
    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);
    this.fileDownloaderProvider = new FileDownloaderProvider(builder.appComponent);
    this.provideVideoDetailScreenPresenterProvider =
        DoubleCheck
            .provider(VideoDetailScreenModule_ProvideVideoDetailScreenPresenterFactory
                .create(builder.videoDetailScreenModule, provideGatedViewProvider,
                networkMonitorProvider, provideVideosApiProvider, mixpanelControllerProvider,
                userPersistenceProvider, fileDownloaderProvider));
  }

  @Override
  public void inject(VideoDetailScreenActivity videoDetailScreenActivity) {
    injectVideoDetailScreenActivity(videoDetailScreenActivity);
  }

  private VideoDetailScreenActivity injectVideoDetailScreenActivity(
      VideoDetailScreenActivity instance) {
    // The first call triggers the whole chain: the presenter factory asks for the view, network
    // monitor, VideosApi (built from the rest client on first use), Mixpanel controller, user
    // persistence and downloader, in that order, and a null from AppComponent fails here with a
    // NullPointerException.
    VideoDetailScreenActivity_MembersInjector
        .injectPresenter(
            instance, provideVideoDetailScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private VideoDetailScreenModule videoDetailScreenModule;

    private Builder() {
    }

    public VideoDetailScreenComponent build() {
      // Checked before appComponent, so when neither was set the error names the module; setter
      // order does not matter, only that both ran before build().
      if (videoDetailScreenModule == null) {
        throw new IllegalStateException(VideoDetailScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoDetailScreenComponent(this);
    }

    public Builder videoDetailScreenModule(VideoDetailScreenModule videoDetailScreenModule) {
      // A null argument is rejected here with a NullPointerException rather than later in build();
      // calling the setter again replaces the previous module.
      this.videoDetailScreenModule = Preconditions.checkNotNull(videoDetailScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; the component keeps only this reference and calls it
      // lazily from the adapter providers.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter provider below holds the AppComponent and calls the matching accessor on every
   * get() without caching, so whether the same object comes back each time is up to AppComponent;
   * they are only reached through the presenter factory, which the presenter's DoubleCheck runs
   * once.
   */
  private static class FileDownloaderProvider implements Provider<FileDownloader> {
    private final AppComponent appComponent;

    FileDownloaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileDownloader get() {
      // A null from AppComponent becomes a NullPointerException with this message when the
      // presenter is first built, not when the component is built.
      return Preconditions.checkNotNull(appComponent.fileDownloader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    UserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      return Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MixpanelControllerProvider implements Provider<MixpanelController> {
    private final AppComponent appComponent;

    MixpanelControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MixpanelController get() {
      return Preconditions.checkNotNull(appComponent.mixpanelController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    DorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      // Supplies the RestClient that VideosApi is created from; it fills the module's
      // @Named("dorroraRestClient") parameter.
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
