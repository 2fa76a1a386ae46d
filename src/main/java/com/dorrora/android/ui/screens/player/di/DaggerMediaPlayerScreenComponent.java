/*
 * Builds the media player screen's object graph and injects it into MediaPlayerScreenActivity.
 * Builder collects a MediaPlayerScreenModule and a required AppComponent, and initialize chains
 * the module's factories. The view and presenter factories are wrapped in DoubleCheck, so each
 * component instance creates each of them at most once. NetworkMonitor requests are routed to the
 * AppComponent. inject hands the activity the shared presenter and a binary HTTP client, which is
 * read from AppComponent on every call.
 */
package com.dorrora.android.ui.screens.player.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMediaPlayerScreenComponent implements MediaPlayerScreenComponent {
  private AppComponent appComponent;

  /**
   * Cached gated view: it is created on the first get and reused, so the presenter always receives
   * this same instance.
   */
  private Provider<MediaPlayerScreenPresenter.View> provideGatedViewProvider;

  /**
   * Not cached, so it asks AppComponent on every get. It is only read when the cached presenter is
   * first built.
   */
  private NetworkMonitorProvider networkMonitorProvider;

  private Provider<MediaPlayerScreenPresenter> provideMediaPlayerScreenPresenterProvider;

  private DaggerMediaPlayerScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view and network monitor providers must exist before the presenter factory is created,
    // because that factory captures them; creating them afterwards would hand it nulls.
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            MediaPlayerScreenModule_ProvideGatedViewFactory.create(
                builder.mediaPlayerScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.provideMediaPlayerScreenPresenterProvider =
        DoubleCheck.provider(
            MediaPlayerScreenModule_ProvideMediaPlayerScreenPresenterFactory.create(
                builder.mediaPlayerScreenModule,
                provideGatedViewProvider,
                networkMonitorProvider));
    // Only read later, in inject, after build has confirmed it is non-null.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MediaPlayerScreenActivity activity) {
    injectMediaPlayerScreenActivity(activity);
  }


  private MediaPlayerScreenActivity injectMediaPlayerScreenActivity(
      MediaPlayerScreenActivity instance) {
    // Every activity injected through one component instance gets the same presenter. The HTTP
    // client is requested anew on each inject, and a null result throws a NullPointerException
    // with this message.
    MediaPlayerScreenActivity_MembersInjector.injectPresenter(
        instance, provideMediaPlayerScreenPresenterProvider.get());
    MediaPlayerScreenActivity_MembersInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            appComponent.binaryHttpClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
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

  public static final class Builder {
    private MediaPlayerScreenModule mediaPlayerScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    public MediaPlayerScreenComponent build() {
      // A missing module is replaced with a default instance. AppComponent has no default, so
      // build throws IllegalStateException naming the class if appComponent was never called.
      if (mediaPlayerScreenModule == null) {
        this.mediaPlayerScreenModule = new MediaPlayerScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMediaPlayerScreenComponent(this);
    }

    public Builder mediaPlayerScreenModule(MediaPlayerScreenModule mediaPlayerScreenModule) {
      // Passing null fails here with a NullPointerException rather than later at build time.
      this.mediaPlayerScreenModule = Preconditions.checkNotNull(mediaPlayerScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
