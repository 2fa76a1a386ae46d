/*
 * Builds the splash screen's object graph and injects it into a SplashScreenActivity. A Builder
 * collects a SplashScreenModule and an AppComponent, and the private constructor runs initialize
 * to create one provider per dependency. inject then hands the activity a presenter and a
 * Preferences object. Bindings from the module are wrapped in DoubleCheck, so each component
 * instance creates them at most once and only on first use. App-level bindings are read from the
 * AppComponent on every get through small provider classes that reject null. build needs an
 * AppComponent already set, because initialize captures it in every app-level provider.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.repeater.RepeaterService;
import com.dorrora.android.services.timer.TimerService;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.splash.SplashScreenActivity;
import com.dorrora.android.ui.screens.splash.SplashScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.splash.SplashScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashScreenComponent implements SplashScreenComponent {
  /**
   * Assigned at the end of initialize and read only by injectSplashScreenActivity. That method
   * fetches Preferences straight from here instead of through preferencesProvider.
   */
  private AppComponent appComponent;

  /**
   * DoubleCheck caches the first view per component instance, so every presenter built by this
   * component is given that same view object.
   */
  private Provider<SplashScreenPresenter.View> provideGatedViewProvider;

  /**
   * Not wrapped in DoubleCheck, so each get asks the AppComponent again. Whether the same
   * NetworkMonitor comes back is up to the AppComponent. The other app-level provider fields work
   * the same way.
   */
  private NetworkMonitorProvider networkMonitorProvider;

  private Provider<RepeaterService> provideRepeaterServiceProvider;

  private Provider<TimerService> provideTimerServiceProvider;

  private SessionControllerProvider sessionControllerProvider;

  private RestClientProvider dorroraRestClientProvider;

  private Provider<UserApi> provideUserServiceProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private UserSettingsProvider userSettingsProvider;

  private PreferencesProvider preferencesProvider;

  private Provider<SplashScreenPresenter> provideSplashScreenPresenterProvider;

  private DaggerSplashScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be created before the presenter factory that takes them, so the presenter step
   * comes last. Wrapping in DoubleCheck delays creation, so no module method runs here; the first
   * call happens on the first get.
   */
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider =
        DoubleCheck.provider(SplashScreenModule_ProvideGatedViewFactory.create(builder.splashScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.provideRepeaterServiceProvider =
        DoubleCheck.provider(SplashScreenModule_ProvideRepeaterServiceFactory.create(builder.splashScreenModule));
    this.provideTimerServiceProvider =
        DoubleCheck.provider(SplashScreenModule_ProvideTimerServiceFactory.create(builder.splashScreenModule));
    this.sessionControllerProvider = new SessionControllerProvider(builder.appComponent);
    this.dorroraRestClientProvider = new RestClientProvider(builder.appComponent);
    // Needs dorroraRestClientProvider, which is assigned on the line above. Swapping the two would
    // hand the factory a null provider.
    this.provideUserServiceProvider =
        DoubleCheck.provider(SplashScreenModule_ProvideUserServiceFactory.create(
            builder.splashScreenModule, dorroraRestClientProvider));
    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);
    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    // A first get on this provider pulls the view, repeater, timer and UserApi providers, each
    // cached, plus four uncached AppComponent lookups. Later injects on the same component reuse
    // that presenter.
    this.provideSplashScreenPresenterProvider =
        DoubleCheck.provider(SplashScreenModule_ProvideSplashScreenPresenterFactory.create(
            builder.splashScreenModule,
            provideGatedViewProvider,
            networkMonitorProvider,
            provideRepeaterServiceProvider,
            provideTimerServiceProvider,
            sessionControllerProvider,
            provideUserServiceProvider,
            userPersistenceProvider,
            userSettingsProvider,
            preferencesProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SplashScreenActivity target) {
    injectSplashScreenActivity(target);
  }

  /**
   * The presenter is injected first, so a failing dependency, such as a null from the
   * AppComponent, throws before any preferences are set. Preferences go through the same null
   * check as PreferencesProvider.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenActivity_MembersInjector.injectPresenter(
        instance, provideSplashScreenPresenterProvider.get());
    SplashScreenActivity_MembersInjector.injectPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SplashScreenModule splashScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is filled with a default SplashScreenModule, which works because its
     * provider methods need no constructor state. A missing AppComponent throws
     * "com.dorrora.android.di.AppComponent must be set".
     */
    public SplashScreenComponent build() {
      if (splashScreenModule == null) {
        this.splashScreenModule = new SplashScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashScreenComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away instead of failing later in build.
     */
    public Builder splashScreenModule(SplashScreenModule splashScreenModule) {
      this.splashScreenModule = Preconditions.checkNotNull(splashScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent accessor into a Provider. A null return throws NullPointerException with
   * the message shown, rather than letting null reach the presenter.
   */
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

  private static class SessionControllerProvider implements Provider<SessionController> {
    private final AppComponent appComponent;

    SessionControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNull(
          appComponent.sessionController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    RestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(
          appComponent.dorroraRestClient(),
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
          appComponent.userPersistence(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserSettingsProvider implements Provider<UserSettings> {
    private final AppComponent appComponent;

    UserSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettings get() {
      return Preconditions.checkNotNull(
          appComponent.userSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<Preferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Preferences get() {
      return Preconditions.checkNotNull(
          appComponent.preferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
