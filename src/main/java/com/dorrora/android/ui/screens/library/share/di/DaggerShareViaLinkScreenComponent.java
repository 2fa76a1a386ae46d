/*
 * Builds the object graph for the share-via-link screen. A Builder takes a
 * ShareViaLinkScreenModule and an AppComponent, and build() checks that both are set. initialize()
 * then links the module factories and four AppComponent adapters into a chain that ends at the
 * presenter provider. The module bindings are wrapped in DoubleCheck, so each is created once per
 * component. The adapters call through to the AppComponent on every get(). inject() resolves the
 * presenter and sets it on the activity.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerShareViaLinkScreenComponent implements ShareViaLinkScreenComponent {
  /**
   * Scoped providers are assigned once in initialize() and cache their first result for the life
   * of this component.
   */
  private Provider<MessageApi> provideMessageApiProvider;

  private Provider<PageLayoutsApi> providePageLayoutsApiProvider;

  private Provider<UserApi> provideUserServiceProvider;

  private Provider<ShareViaLinkScreenPresenter.View> provideShareViaLinkScreenGatedViewProvider;

  /**
   * Adapter fields are not wrapped in DoubleCheck, so each get() asks the AppComponent again and
   * any caching is left to the AppComponent.
   */
  private AppComponentNetworkMonitorProvider networkMonitorProvider;

  private AppComponentDorroraRestClientProvider dorroraRestClientProvider;

  private AppComponentUserPersistenceProvider userPersistenceProvider;

  private AppComponentEventBusProvider eventBusProvider;

  private Provider<ShareViaLinkScreenPresenter> provideShareViaLinkScreenPresenterProvider;

  /**
   * Private, so instances come only through Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerShareViaLinkScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before any provider that takes it as an argument, because create()
   * captures the field's current value. Moving the presenter assignment above eventBusProvider,
   * for example, would hand its factory null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes: the first get() asks the module for the gated view, and later calls
    // return that same object.
    this.provideShareViaLinkScreenGatedViewProvider =
        DoubleCheck.provider(
            ShareViaLinkScreenModule_ProvideShareViaLinkScreenGatedViewFactory.create(
                builder.shareViaLinkScreenModule));

    this.networkMonitorProvider =
        new AppComponentNetworkMonitorProvider(builder.appComponent);

    this.dorroraRestClientProvider =
        new AppComponentDorroraRestClientProvider(builder.appComponent);

    // MessageApi, PageLayoutsApi and UserApi all read from the same RestClient adapter. Each API
    // is created on its own first get() and then kept.
    this.provideMessageApiProvider =
        DoubleCheck.provider(
            ShareViaLinkScreenModule_ProvideMessageApiFactory.create(
                builder.shareViaLinkScreenModule, dorroraRestClientProvider));

    this.providePageLayoutsApiProvider =
        DoubleCheck.provider(
            ShareViaLinkScreenModule_ProvidePageLayoutsApiFactory.create(
                builder.shareViaLinkScreenModule, dorroraRestClientProvider));

    this.userPersistenceProvider =
        new AppComponentUserPersistenceProvider(builder.appComponent);

    this.eventBusProvider = new AppComponentEventBusProvider(builder.appComponent);

    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ShareViaLinkScreenModule_ProvideUserServiceFactory.create(
                builder.shareViaLinkScreenModule, dorroraRestClientProvider));

    // The first get() here calls get() on all seven providers in argument order, builds the
    // presenter and caches it. No presenter or API exists before that call.
    this.provideShareViaLinkScreenPresenterProvider =
        DoubleCheck.provider(
            ShareViaLinkScreenModule_ProvideShareViaLinkScreenPresenterFactory.create(
                builder.shareViaLinkScreenModule,
                provideShareViaLinkScreenGatedViewProvider,
                networkMonitorProvider,
                provideMessageApiProvider,
                providePageLayoutsApiProvider,
                userPersistenceProvider,
                eventBusProvider,
                provideUserServiceProvider));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(ShareViaLinkScreenActivity shareViaLinkScreenActivity) {
    // The presenter provider is scoped, so a second activity injected by the same component
    // receives the same presenter instance.
    injectShareViaLinkScreenActivity(shareViaLinkScreenActivity);
  }

  @SuppressWarnings("unchecked")
  private ShareViaLinkScreenActivity injectShareViaLinkScreenActivity(
      ShareViaLinkScreenActivity instance) {
    // The presenter is resolved here rather than in initialize(), so building the component
    // creates none of the graph until the first injection.
    ShareViaLinkScreenActivity_MembersInjector.injectPresenter(
        instance, provideShareViaLinkScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShareViaLinkScreenModule shareViaLinkScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input fails here with an IllegalStateException that names the class, rather than
     * later as a null inside a factory.
     */
    public ShareViaLinkScreenComponent build() {
      if (shareViaLinkScreenModule == null) {
        throw new IllegalStateException(
            ShareViaLinkScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareViaLinkScreenComponent(this);
    }

    public Builder shareViaLinkScreenModule(ShareViaLinkScreenModule shareViaLinkScreenModule) {
      // checkNotNull throws on null at once, so build() can only find this field null if the
      // setter was never called.
      this.shareViaLinkScreenModule = Preconditions.checkNotNull(shareViaLinkScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentNetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    AppComponentNetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      // Passes through the parent's networkMonitor(). A null return becomes a NullPointerException
      // with this message instead of reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes AppComponent.dorroraRestClient(). It rejects null the same way.
   */
  private static class AppComponentDorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    AppComponentDorroraRestClientProvider(AppComponent appComponent) {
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
   * Same pass-through and null check as the network monitor adapter, applied to userPersistence().
   */
  private static class AppComponentUserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    AppComponentUserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      return Preconditions.checkNotNull(
          appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through and null check, applied to eventBus().
   */
  private static class AppComponentEventBusProvider implements Provider<EventBus> {
    private final AppComponent appComponent;

    AppComponentEventBusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
