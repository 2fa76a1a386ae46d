/*
 * Builds the object graph for the landing page selection screen and injects its presenter into the
 * activity. The builder needs an AppComponent, from which the network monitor and rest client are
 * fetched on demand; it creates a default module if none is given. initialize wires the module
 * factories into providers: the view, the network monitor and the page layouts API feed the
 * presenter factory. Every module-provided object is wrapped in DoubleCheck, so one component
 * instance hands out a single instance of each. inject passes that presenter to the activity's
 * members injector.
 */
package com.dorrora.android.ui.screens.landingpage.di;

import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenActivity;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLandingPageSelectionScreenComponent implements LandingPageSelectionScreenComponent {
  private Provider<LandingPageSelectionScreenPresenter.View> provideGatedViewProvider;

  private RestClientProvider dorroraRestClientProvider;

  private Provider<PageLayoutsApi> providePageLayoutsApiProvider;

  private Provider<LandingPageSelectionScreenPresenter> provideLandingPageSelectionScreenPresenterProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private DaggerLandingPageSelectionScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider = DoubleCheck.provider(LandingPageSelectionScreenModule_ProvideGatedViewFactory.create(builder.landingPageSelectionScreenModule));
    // These providers are created before the ones that take them, because create captures the
    // references passed to it. The network monitor and rest client are fetched from AppComponent
    // on each get, not cached.
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new RestClientProvider(builder.appComponent);
    this.providePageLayoutsApiProvider = DoubleCheck.provider(LandingPageSelectionScreenModule_ProvidePageLayoutsApiFactory.create(builder.landingPageSelectionScreenModule, dorroraRestClientProvider));
    // Wrapped in DoubleCheck, so repeated injections from this component receive the same
    // presenter.
    this.provideLandingPageSelectionScreenPresenterProvider = DoubleCheck.provider(LandingPageSelectionScreenModule_ProvideLandingPageSelectionScreenPresenterFactory.create(builder.landingPageSelectionScreenModule, provideGatedViewProvider, networkMonitorProvider, providePageLayoutsApiProvider));
  }

  @Override
  public void inject(LandingPageSelectionScreenActivity activity) {
    injectLandingPageSelectionScreenActivity(activity);
  }

  private LandingPageSelectionScreenActivity injectLandingPageSelectionScreenActivity(LandingPageSelectionScreenActivity instance) {
    // The first get builds the presenter, which pulls the view, network monitor and page layouts
    // API through their providers.
    LandingPageSelectionScreenActivity_MembersInjector.injectPresenter(instance, provideLandingPageSelectionScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LandingPageSelectionScreenModule landingPageSelectionScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LandingPageSelectionScreenComponent build() {
      // The module has a no-argument constructor, so supplying it is optional; AppComponent has no
      // default and must be set.
      if (landingPageSelectionScreenModule == null) {
        this.landingPageSelectionScreenModule = new LandingPageSelectionScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLandingPageSelectionScreenComponent(this);
    }

    public Builder landingPageSelectionScreenModule(LandingPageSelectionScreenModule landingPageSelectionScreenModule) {
      this.landingPageSelectionScreenModule = Preconditions.checkNotNull(landingPageSelectionScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapts AppComponent.networkMonitor() to a Provider; a null result fails with
  // NullPointerException.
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

  // The same adapter for the rest client that is used to create the page layouts API.
  private static class RestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    RestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
