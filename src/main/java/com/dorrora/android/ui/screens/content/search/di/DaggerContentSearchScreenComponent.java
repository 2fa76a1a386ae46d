/*
 * Implements ContentSearchScreenComponent by wiring the module's factories to three dependencies
 * taken from AppComponent. The Builder requires both the module and AppComponent. build then runs
 * initialize, which creates the providers in dependency order, and inject hands the activity its
 * presenter. The gated view, the API and the presenter are wrapped in DoubleCheck, so each
 * component instance creates them at most once and returns the same object afterwards.
 */
package com.dorrora.android.ui.screens.content.search.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenActivity;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContentSearchScreenComponent implements ContentSearchScreenComponent {
  private Provider<ContentSearchScreenPresenter.View> provideGatedViewProvider;

  private com_dorrora_android_di_AppComponent_userSettings userSettingsProvider;

  private com_dorrora_android_di_AppComponent_networkMonitor networkMonitorProvider;

  private com_dorrora_android_di_AppComponent_dorroraRestClient dorroraRestClientProvider;

  private Provider<ContentsApi> provideVideosApiProvider;

  private Provider<ContentSearchScreenPresenter> provideTemplateScreenPresenterProvider;

  private DaggerContentSearchScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes it as an argument. DoubleCheck keeps
    // one gated view per component.
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            ContentSearchScreenModule_ProvideGatedViewFactory.create(
                builder.contentSearchScreenModule));

    // This provider and the two after it wrap AppComponent methods without caching, so each get
    // calls AppComponent again.
    this.userSettingsProvider =
        new com_dorrora_android_di_AppComponent_userSettings(
            builder.appComponent);

    this.networkMonitorProvider =
        new com_dorrora_android_di_AppComponent_networkMonitor(
            builder.appComponent);

    this.dorroraRestClientProvider =
        new com_dorrora_android_di_AppComponent_dorroraRestClient(
            builder.appComponent);

    // Depends on the REST client provider assigned just above, so that assignment must come first.
    this.provideVideosApiProvider =
        DoubleCheck.provider(
            ContentSearchScreenModule_ProvideVideosApiFactory.create(
                builder.contentSearchScreenModule, dorroraRestClientProvider));

    // Assigned last because it needs every provider above. If any of them were still null here,
    // the factory would keep that null provider.
    this.provideTemplateScreenPresenterProvider =
        DoubleCheck.provider(
            ContentSearchScreenModule_ProvideTemplateScreenPresenterFactory.create(
                builder.contentSearchScreenModule,
                provideGatedViewProvider,
                userSettingsProvider,
                networkMonitorProvider,
                provideVideosApiProvider));
  }

  @Override
  public void inject(ContentSearchScreenActivity contentSearchScreenActivity) {
    injectContentSearchScreenActivity(contentSearchScreenActivity);
  }

  /**
   * provideTemplateScreenPresenterProvider is cached, so injecting a second activity with the same
   * component gives it the same presenter instance.
   */
  private ContentSearchScreenActivity injectContentSearchScreenActivity(
      ContentSearchScreenActivity instance) {
    ContentSearchScreenActivity_MembersInjector.injectPresenter(
        instance, provideTemplateScreenPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build. Each setter rejects null at once, and build checks
   * that neither was skipped.
   */
  public static final class Builder {
    private ContentSearchScreenModule contentSearchScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    public ContentSearchScreenComponent build() {
      // Checked before the constructor runs, so a missing part fails with its class name before
      // any provider is made.
      if (contentSearchScreenModule == null) {
        throw new IllegalStateException(
            ContentSearchScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContentSearchScreenComponent(this);
    }

    public Builder contentSearchScreenModule(ContentSearchScreenModule contentSearchScreenModule) {
      this.contentSearchScreenModule = Preconditions.checkNotNull(contentSearchScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapters that let AppComponent's accessor methods be used where a Provider is needed. They are
   * static and hold only the AppComponent reference.
   */
  private static class com_dorrora_android_di_AppComponent_userSettings implements Provider<UserSettings> {
    private final AppComponent appComponent;

    com_dorrora_android_di_AppComponent_userSettings(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettings get() {
      // A null from AppComponent fails here with NullPointerException instead of being passed on
      // to the presenter.
      return Preconditions.checkNotNull(
          appComponent.userSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_dorrora_android_di_AppComponent_networkMonitor implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    com_dorrora_android_di_AppComponent_networkMonitor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(
          appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_dorrora_android_di_AppComponent_dorroraRestClient implements Provider<RestClient> {
    private final AppComponent appComponent;

    com_dorrora_android_di_AppComponent_dorroraRestClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(
          appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
