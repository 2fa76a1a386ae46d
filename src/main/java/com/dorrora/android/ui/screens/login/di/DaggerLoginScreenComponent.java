/*
 * Builds the login screen's object graph. The Builder collects a LoginScreenModule and the
 * app-wide AppComponent, initialize wires one Provider per dependency, and inject hands the
 * presenter to a LoginScreenActivity. Objects that come from AppComponent are fetched through
 * small provider classes on every get call. Objects the module creates are wrapped in DoubleCheck,
 * so each is built once per component instance and then reused. Providers are assigned in
 * dependency order, because each factory receives the providers it needs when it is created.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.login.LoginScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.login.LoginScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginScreenComponent implements LoginScreenComponent {
  /**
   * Wrapped in DoubleCheck, so the presenter and anything else in this component get the same view
   * instance.
   */
  private Provider<LoginScreenPresenter.View> provideGatedViewProvider;

  /**
   * This and the other nested-class provider fields delegate to AppComponent on each get and cache
   * nothing here.
   */
  private AuthorisationControllerProvider authorisationControllerProvider;

  private SessionControllerProvider sessionControllerProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  private Provider<UserApi> provideUserServiceProvider;

  private Provider<FeaturesApi> provideFeaturesApiProvider;

  private UserSettingsProvider userSettingsProvider;

  private FileStorageProvider fileStorageProvider;

  private BinaryRestClientProvider binaryRestClientProvider;

  private Provider<WatermarkApi> provideWatermarkApiProvider;

  private Provider<WatermarkController> provideWatermarkControllerProvider;

  private MixpanelControllerProvider mixpanelControllerProvider;

  private Provider<LoginScreenPresenter> provideLoginScreenPresenterProvider;

  /**
   * Only Builder.build calls this, and build has already ensured that appComponent is set.
   */
  private DaggerLoginScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoises: the first get calls the factory, and later gets return the
    // same object.
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideGatedViewFactory.create(builder.loginScreenModule));

    // App-level services are not wrapped in DoubleCheck here; each get asks AppComponent again.
    this.authorisationControllerProvider =
        new AuthorisationControllerProvider(builder.appComponent);

    this.sessionControllerProvider = new SessionControllerProvider(builder.appComponent);

    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);

    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);

    // UserApi and FeaturesApi both use the dorrora REST client, while WatermarkApi uses the binary
    // client.
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideUserServiceFactory.create(
                builder.loginScreenModule, dorroraRestClientProvider));

    this.provideFeaturesApiProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideFeaturesApiFactory.create(
                builder.loginScreenModule, dorroraRestClientProvider));

    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);

    this.fileStorageProvider = new FileStorageProvider(builder.appComponent);

    this.binaryRestClientProvider = new BinaryRestClientProvider(builder.appComponent);

    // The watermark API is built on the binary REST client rather than the dorrora one.
    this.provideWatermarkApiProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideWatermarkApiFactory.create(
                builder.loginScreenModule, binaryRestClientProvider));

    // The watermark controller is built from the file storage, user persistence and binary-client
    // watermark API providers assigned above.
    this.provideWatermarkControllerProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideWatermarkControllerFactory.create(
                builder.loginScreenModule,
                fileStorageProvider,
                userPersistenceProvider,
                provideWatermarkApiProvider));

    this.mixpanelControllerProvider = new MixpanelControllerProvider(builder.appComponent);

    // The presenter factory receives the module plus ten providers. Because it is wrapped in
    // DoubleCheck, every injection from this component gets the same presenter.
    this.provideLoginScreenPresenterProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideLoginScreenPresenterFactory.create(
                builder.loginScreenModule,
                provideGatedViewProvider,
                authorisationControllerProvider,
                sessionControllerProvider,
                userPersistenceProvider,
                provideUserServiceProvider,
                provideFeaturesApiProvider,
                userSettingsProvider,
                provideWatermarkControllerProvider,
                fileStorageProvider,
                mixpanelControllerProvider));
  }

  @Override
  public void inject(LoginScreenActivity activity) {
    injectLoginScreenActivity(activity);
  }

  private LoginScreenActivity injectLoginScreenActivity(LoginScreenActivity instance) {
    // The first call builds the presenter, and through its providers every dependency it needs;
    // later calls on this component reuse it.
    LoginScreenActivity_MembersInjector.injectPresenter(
        instance, provideLoginScreenPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs for the component; each setter returns the builder for chaining, and a
   * second call replaces the earlier value.
   */
  public static final class Builder {
    private LoginScreenModule loginScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to a new LoginScreenModule. AppComponent is mandatory:
     * without it build throws IllegalStateException naming the missing class.
     */
    public LoginScreenComponent build() {
      if (loginScreenModule == null) {
        this.loginScreenModule = new LoginScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginScreenComponent(this);
    }

    public Builder loginScreenModule(LoginScreenModule loginScreenModule) {
      // Rejects null at once with NullPointerException, so build never sees an explicitly passed
      // null.
      this.loginScreenModule = Preconditions.checkNotNull(loginScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent accessor to Provider. get throws NullPointerException with the given
   * message if AppComponent returns null. The other nested provider classes follow the same
   * pattern.
   */
  private static class AuthorisationControllerProvider
      implements Provider<AuthorisationController> {
    private final AppComponent appComponent;

    AuthorisationControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthorisationController get() {
      return Preconditions.checkNotNull(
          appComponent.authorisationController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the session controller from AppComponent on every get.
   */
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

  /**
   * Shared by the watermark controller and presenter factories, which both receive this one
   * provider.
   */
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

  /**
   * Supplies the dorrora REST client, which backs the user and features APIs.
   */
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

  /**
   * Fetches user settings from AppComponent on every get.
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

  /**
   * Feeds both the watermark controller and the presenter.
   */
  private static class FileStorageProvider implements Provider<FileStorage> {
    private final AppComponent appComponent;

    FileStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileStorage get() {
      return Preconditions.checkNotNull(
          appComponent.fileStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A separate class from the dorrora client provider because both supply RestClient; this one
   * calls the binaryRestClient accessor and backs only WatermarkApi.
   */
  private static class BinaryRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    BinaryRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(
          appComponent.binaryRestClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the analytics controller from AppComponent on every get.
   */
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
}
