/*
 * Implements the activity details component: the builder checks that a module and an AppComponent
 * were supplied, initialize wires factories and providers into a chain, and inject pulls the
 * presenter from that chain into the activity. The four module bindings are wrapped in
 * DoubleCheck, so each is built at most once per component instance; NetworkMonitor and RestClient
 * come from AppComponent through thin adapters. No dependency value is built until the first
 * inject call asks for the presenter.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenActivity;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityDetailsScreenComponent implements ActivityDetailsScreenComponent {
  /**
   * Unwrapped adapter: each get() asks AppComponent again, but only the cached presenter factory
   * calls it.
   */
  private NetworkMonitorProvider networkMonitorProvider;

  /**
   * Feeds both the MessageApi and VideosApi factories; each of those is cached, so each asks
   * AppComponent once.
   */
  private DorroraRestClientProvider dorroraRestClientProvider;

  private Provider<MessageApi> provideMessageApiProvider;

  private Provider<VideosApi> provideVideosApiProvider;

  private Provider<ActivityDetailsScreenPresenter.View> provideGatedViewProvider;

  private Provider<ActivityDetailsScreenPresenter> provideActivityDetailsScreenPresenterProvider;

  private DaggerActivityDetailsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every factory captures the provider fields as they are at creation, so the
   * presenter factory must be built after the view, monitor and two API providers are assigned, or
   * it would hold nulls and fail on get().
   */
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider = DoubleCheck.provider(ActivityDetailsScreenModule_ProvideGatedViewFactory.create(builder.activityDetailsScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);
    this.provideMessageApiProvider = DoubleCheck.provider(ActivityDetailsScreenModule_ProvideMessageApiFactory.create(builder.activityDetailsScreenModule, dorroraRestClientProvider));
    this.provideVideosApiProvider = DoubleCheck.provider(ActivityDetailsScreenModule_ProvideVideosApiFactory.create(builder.activityDetailsScreenModule, dorroraRestClientProvider));
    // Cached, so repeated inject calls on the same component hand every activity the same
    // presenter.
    this.provideActivityDetailsScreenPresenterProvider = DoubleCheck.provider(ActivityDetailsScreenModule_ProvideActivityDetailsScreenPresenterFactory.create(builder.activityDetailsScreenModule, provideGatedViewProvider, networkMonitorProvider, provideMessageApiProvider, provideVideosApiProvider));
  }

  @Override
  public void inject(ActivityDetailsScreenActivity activityDetailsScreenActivity) {
    injectActivityDetailsScreenActivity(activityDetailsScreenActivity);
  }

  private ActivityDetailsScreenActivity injectActivityDetailsScreenActivity(ActivityDetailsScreenActivity instance) {
    // On first use this get() resolves View, NetworkMonitor, MessageApi and VideosApi in that
    // order, the last two each fetching a RestClient, before the presenter is constructed.
    ActivityDetailsScreenActivity_MembersInjector.injectPresenter(instance, provideActivityDetailsScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityDetailsScreenModule activityDetailsScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are mandatory; a missing one fails here with IllegalStateException naming the
     * absent type rather than later during injection.
     */
    public ActivityDetailsScreenComponent build() {
      if (activityDetailsScreenModule == null) {
        throw new IllegalStateException(ActivityDetailsScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityDetailsScreenComponent(this);
    }

    public Builder activityDetailsScreenModule(ActivityDetailsScreenModule activityDetailsScreenModule) {
      // Rejects null right away with NullPointerException; calling the setter again replaces the
      // earlier module.
      this.activityDetailsScreenModule = Preconditions.checkNotNull(activityDetailsScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      // A null from AppComponent is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    DorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
