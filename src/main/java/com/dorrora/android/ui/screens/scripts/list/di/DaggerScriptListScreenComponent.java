/*
 * Builds the object graph for the script list screen and injects its activity. initialize wires
 * the providers once. The view, ScriptsApi and presenter are wrapped in DoubleCheck, so each is
 * created at most once per component. The network monitor, user settings and REST client are
 * fetched from the AppComponent on every request. inject then fills the activity's presenter and
 * user persistence fields. A Builder must receive an AppComponent before build; the module is
 * optional.
 */
package com.dorrora.android.ui.screens.scripts.list.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenActivity;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerScriptListScreenComponent implements ScriptListScreenComponent {
  /**
   * Cached provider for the view handed to the presenter; every get returns the same instance.
   */
  private Provider<ScriptListScreenPresenter.View> provideGatedViewProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private UserSettingsProvider userSettingsProvider;

  private RestClientProvider dorroraRestClientProvider;

  private Provider<ScriptsApi> provideScriptsApiProvider;

  private Provider<ScriptListScreenPresenter> provideScriptListScreenPresenterProvider;

  private AppComponent appComponent;

  /**
   * Only the Builder calls this, after it has checked that an AppComponent was supplied.
   */
  private DaggerScriptListScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view provider is set up before the presenter provider because the presenter factory
    // takes it as an argument. In the same way, ScriptsApi is set up after the REST client
    // provider it uses.
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            ScriptListScreenModule_ProvideGatedViewFactory.create(builder.scriptListScreenModule));

    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);

    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);

    this.dorroraRestClientProvider = new RestClientProvider(builder.appComponent);

    // ScriptsApi is built from the REST client once and then reused for as long as this component
    // lives.
    this.provideScriptsApiProvider =
        DoubleCheck.provider(
            ScriptListScreenModule_ProvideScriptsApiFactory.create(
                builder.scriptListScreenModule, dorroraRestClientProvider));

    // The presenter is cached as well. Every injection through this component therefore gets the
    // same presenter, with its loaded list and page state.
    this.provideScriptListScreenPresenterProvider =
        DoubleCheck.provider(
            ScriptListScreenModule_ProvideScriptListScreenPresenterFactory.create(
                builder.scriptListScreenModule,
                provideGatedViewProvider,
                networkMonitorProvider,
                userSettingsProvider,
                provideScriptsApiProvider));

    // Kept only for injectScriptListScreenActivity, which reads userPersistence directly instead
    // of through a provider.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ScriptListScreenActivity scriptListScreenActivity) {
    injectScriptListScreenActivity(scriptListScreenActivity);
  }

  private ScriptListScreenActivity injectScriptListScreenActivity(
      ScriptListScreenActivity instance) {
    // The first injection creates the presenter here, pulling the view, services and ScriptsApi
    // from their providers.
    ScriptListScreenActivity_MembersInjector.injectPresenter(
        instance, provideScriptListScreenPresenterProvider.get());
    // If the AppComponent returns null for userPersistence, this fails with the message below
    // instead of leaving the field null.
    ScriptListScreenActivity_MembersInjector.injectUserPersistence(
        instance,
        Preconditions.checkNotNull(
            appComponent.userPersistence(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ScriptListScreenModule scriptListScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    public ScriptListScreenComponent build() {
      // Without an explicit module the no-argument one is used, which leaves isShowApprovedScripts
      // false.
      if (this.scriptListScreenModule == null) {
        this.scriptListScreenModule = new ScriptListScreenModule();
      }
      // The AppComponent has no default, so building without one throws IllegalStateException.
      if (this.appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScriptListScreenComponent(this);
    }

    public Builder scriptListScreenModule(ScriptListScreenModule module) {
      // Null arguments are rejected right away instead of at build time.
      this.scriptListScreenModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts an AppComponent accessor to Provider. Each get calls the accessor again and rejects
   * null; nothing is cached here.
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

  /**
   * Same pattern for UserSettings.
   */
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
}
