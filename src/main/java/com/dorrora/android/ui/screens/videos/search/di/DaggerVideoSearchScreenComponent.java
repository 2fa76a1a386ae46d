/*
 * Builds the video search screen's object graph from an AppComponent and a VideoSearchScreenModule
 * and injects its presenter into the activity. initialize wires providers in dependency order: the
 * view, the three AppComponent-backed services, the VideosApi built from the REST client, then the
 * presenter that takes all of them. The module-backed providers are wrapped with DoubleCheck, so
 * each component instance creates at most one view, one VideosApi and one presenter.
 */
package com.dorrora.android.ui.screens.videos.search.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenActivity;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerVideoSearchScreenComponent implements VideoSearchScreenComponent {
  // Reads user settings from the AppComponent on every get, without caching.
  private UserSettingsProvider userSettingsProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  // Cached by DoubleCheck, so the RestClient is asked to create the API only once per component.
  private Provider<VideosApi> provideVideosApiProvider;

  private Provider<VideoSearchScreenPresenter.View> provideGatedViewProvider;

  private Provider<VideoSearchScreenPresenter> provideTemplateScreenPresenterProvider;

  private DaggerVideoSearchScreenComponent(Builder builder) {
    // Nothing is built here; providers create their values only when first asked.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            VideoSearchScreenModule_ProvideGatedViewFactory.create(builder.videoSearchScreenModule));
    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);
    this.provideVideosApiProvider =
        DoubleCheck.provider(
            VideoSearchScreenModule_ProvideVideosApiFactory.create(
                builder.videoSearchScreenModule, dorroraRestClientProvider));
    // Must come after the providers it receives, since each is captured at this point and a null
    // one would fail when the presenter is first requested.
    this.provideTemplateScreenPresenterProvider =
        DoubleCheck.provider(
            VideoSearchScreenModule_ProvideTemplateScreenPresenterFactory.create(
                builder.videoSearchScreenModule,
                provideGatedViewProvider,
                userSettingsProvider,
                networkMonitorProvider,
                provideVideosApiProvider));
  }

  @Override
  public void inject(VideoSearchScreenActivity activity) {
    injectVideoSearchScreenActivity(activity);
  }

  private VideoSearchScreenActivity injectVideoSearchScreenActivity(
      VideoSearchScreenActivity instance) {
    // The first injection builds the presenter, and with it the view, settings, monitor and API;
    // any later injection from this component receives the same presenter instance.
    VideoSearchScreenActivity_MembersInjector.injectPresenter(
        instance, provideTemplateScreenPresenterProvider.get());
    return instance;
  }

  // The module may be left out and defaults to a new VideoSearchScreenModule, but appComponent
  // must be set before build.
  public static final class Builder {
    private VideoSearchScreenModule videoSearchScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder videoSearchScreenModule(VideoSearchScreenModule videoSearchScreenModule) {
      // Null is rejected here rather than treated as unset.
      this.videoSearchScreenModule = Preconditions.checkNotNull(videoSearchScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VideoSearchScreenComponent build() {
      if (videoSearchScreenModule == null) {
        this.videoSearchScreenModule = new VideoSearchScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoSearchScreenComponent(this);
    }
  }

  private static class UserSettingsProvider implements Provider<UserSettings> {
    private final AppComponent appComponent;

    UserSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettings get() {
      // Fails with this message if the AppComponent returns null, at the moment the value is
      // requested rather than at build time.
      return Preconditions.checkNotNull(
          appComponent.userSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(
          appComponent.networkMonitor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    DorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(
          appComponent.dorroraRestClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
