/*
 * Builds and serves the comments screen's dependency graph. The Builder requires a
 * CommentsScreenModule and an AppComponent. initialize chains the three module factories and wraps
 * each in DoubleCheck, so the gated view, the comments API and the presenter are each created once
 * per component, on their first get. The rest client and network monitor come from AppComponent
 * through small adapter providers that call it on each get. inject gives the activity the memoized
 * presenter and a user persistence fetched from AppComponent at that moment.
 */
package com.dorrora.android.ui.screens.comments.list.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenActivity;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommentsScreenComponent implements CommentsScreenComponent {
  private AppComponent appComponent;

  private AppComponentDorroraRestClientProvider dorroraRestClientProvider;

  private AppComponentNetworkMonitorProvider networkMonitorProvider;

  private Provider<CommentsScreenPresenter.View> provideGatedViewProvider;

  private Provider<CommentsApi> provideCommentsApiProvider;

  private Provider<CommentsScreenPresenter> provideCommentsScreenPresenterProvider;

  private DaggerCommentsScreenComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: the gated view and API providers must be assigned before the presenter
    // factory below captures them; a field still null at that point would be captured as null.
    this.provideGatedViewProvider = DoubleCheck.provider(CommentsScreenModule_ProvideGatedViewFactory.create(builder.commentsScreenModule));
    this.networkMonitorProvider = new AppComponentNetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new AppComponentDorroraRestClientProvider(builder.appComponent);
    this.provideCommentsApiProvider = DoubleCheck.provider(CommentsScreenModule_ProvideCommentsApiFactory.create(builder.commentsScreenModule, dorroraRestClientProvider));
    this.provideCommentsScreenPresenterProvider = DoubleCheck.provider(CommentsScreenModule_ProvideCommentsScreenPresenterFactory.create(builder.commentsScreenModule, provideGatedViewProvider, networkMonitorProvider, provideCommentsApiProvider));
    // Kept only for inject, which reads userPersistence straight from it.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CommentsScreenActivity activity) {
    injectCommentsScreenActivity(activity);
  }

  private CommentsScreenActivity injectCommentsScreenActivity(CommentsScreenActivity instance) {
    // The first call creates the presenter, and with it the gated view and the API; later
    // injections through the same component reuse that presenter.
    CommentsScreenActivity_MembersInjector.injectPresenter(instance, provideCommentsScreenPresenterProvider.get());
    // User persistence is not memoized: whatever AppComponent returns on this call is injected,
    // and a null result throws NullPointerException.
    CommentsScreenActivity_MembersInjector.injectUserPersistence(instance, Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calls AppComponent on every get; since the API binding is memoized, that happens only when the
   * API is first built.
   */
  private static class AppComponentDorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    AppComponentDorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentNetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    AppComponentNetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private CommentsScreenModule commentsScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are checked here, so a missing one fails at build time with IllegalStateException
     * rather than later during injection.
     */
    public CommentsScreenComponent build() {
      if (commentsScreenModule == null) {
        throw new IllegalStateException(CommentsScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentsScreenComponent(this);
    }

    public Builder commentsScreenModule(CommentsScreenModule commentsScreenModule) {
      // A null module is rejected at once with NullPointerException.
      this.commentsScreenModule = Preconditions.checkNotNull(commentsScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
