/*
 * Implements the create-script component: Builder collects the module and AppComponent, build()
 * checks both, and the constructor wires the providers in initialize(). The View, scripts API and
 * presenter providers are wrapped in DoubleCheck, so each is made at most once per component. The
 * network monitor, user persistence and rest client are read from AppComponent on each request.
 * inject() gives the activity the single scoped presenter, so injecting twice from the same
 * component yields the same presenter.
 */
package com.dorrora.android.ui.screens.scripts.create.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateScriptScreenComponent implements CreateScriptScreenComponent {
  private Provider<CreateScriptScreenPresenter.View> provideGatedViewProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  private Provider<ScriptsApi> provideScriptsApiProvider;

  private Provider<CreateScriptScreenPresenter> provideCreateScriptScreenPresenterProvider;

  private DaggerCreateScriptScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before it is passed to a later one, so the
   * presenter provider, which needs the View, the two AppComponent providers and the scripts API,
   * is built last.
   */
  private void initialize(final Builder builder) {

    this.provideGatedViewProvider =
        DoubleCheck.provider(CreateScriptScreenModule_ProvideGatedViewFactory.create(builder.createScriptScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);
    // The rest client provider is not cached, but the scripts API provider built from it is, so
    // the client is asked for only when the API is first made.
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);
    this.provideScriptsApiProvider =
        DoubleCheck.provider(
            CreateScriptScreenModule_ProvideScriptsApiFactory.create(
                builder.createScriptScreenModule, dorroraRestClientProvider));
    this.provideCreateScriptScreenPresenterProvider =
        DoubleCheck.provider(
            CreateScriptScreenModule_ProvideCreateScriptScreenPresenterFactory.create(
                builder.createScriptScreenModule,
                provideGatedViewProvider,
                networkMonitorProvider,
                userPersistenceProvider,
                provideScriptsApiProvider));
  }

  @Override
  public void inject(CreateScriptScreenActivity activityArg) {
    injectCreateScriptScreenActivity(activityArg);
  }

  /**
   * The first call builds the presenter along with the View and scripts API it needs; later calls,
   * with any activity, get that same presenter.
   */
  private CreateScriptScreenActivity injectCreateScriptScreenActivity(CreateScriptScreenActivity instance) {
    CreateScriptScreenActivity_MembersInjector.injectPresenter(
        instance, provideCreateScriptScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CreateScriptScreenModule createScriptScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have run; a missing module or AppComponent fails here with an
     * IllegalStateException naming the class, rather than later during injection.
     */
    public CreateScriptScreenComponent build() {
      if (createScriptScreenModule == null) {
        throw new IllegalStateException(CreateScriptScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateScriptScreenComponent(this);
    }

    public Builder createScriptScreenModule(CreateScriptScreenModule createScriptScreenModule) {
      // A null module is rejected at once, so build() can tell an unset module from a set one.
      this.createScriptScreenModule = Preconditions.checkNotNull(createScriptScreenModule);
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
      // Asks AppComponent on every get(); a null answer throws instead of being injected.
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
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

  private static class DorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    DorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      // Only the cached scripts API provider uses this, so within one component it runs once.
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
