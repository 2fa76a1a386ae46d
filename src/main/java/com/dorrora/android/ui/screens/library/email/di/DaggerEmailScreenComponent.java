/*
 * Wires the email screen's dependencies and injects the presenter into EmailScreenActivity.
 * Builder collects an EmailScreenModule and an AppComponent, both required, and build() creates
 * the component, whose initialize assigns every provider once. Module bindings are wrapped in
 * DoubleCheck, so each is built on its first get() and then reused for this component's life.
 * App-wide services are read through small adapters that call AppComponent on every get().
 * inject() asks the presenter provider for its value, and on the first call that resolves the
 * view, the four APIs and the app services.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.library.email.EmailScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerEmailScreenComponent implements EmailScreenComponent {
  /**
   * Every field typed Provider is a DoubleCheck wrapper and caches its value; the four
   * adapter-typed fields do not cache and defer to AppComponent on each call.
   */
  private Provider<EmailScreenPresenter.View> provideGatedViewProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  private Provider<PageLayoutsApi> providePageLayoutsApiProvider;

  private Provider<ContactApi> provideContactApiProvider;

  private Provider<MessageApi> provideMessageApiProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private EventBusProvider eventBusProvider;

  private Provider<UserApi> provideUserServiceProvider;

  private Provider<EmailScreenPresenter> provideEmailScreenPresenterProvider;

  private DaggerEmailScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider must be set before it is passed to a factory, or that
   * factory stores null and throws NullPointerException on its first get().
   */
  private void initialize(final Builder builder) {

    this.provideGatedViewProvider = DoubleCheck.provider(EmailScreenModule_ProvideGatedViewFactory.create(builder.emailScreenModule));

    // One uncached adapter is shared by the four API factories below, but since each API provider
    // is cached, dorroraRestClient() is called at most once per API, on that API's first get().
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);

    this.providePageLayoutsApiProvider = DoubleCheck.provider(EmailScreenModule_ProvidePageLayoutsApiFactory.create(builder.emailScreenModule, dorroraRestClientProvider));

    this.provideContactApiProvider = DoubleCheck.provider(EmailScreenModule_ProvideContactApiFactory.create(builder.emailScreenModule, dorroraRestClientProvider));

    this.provideMessageApiProvider = DoubleCheck.provider(EmailScreenModule_ProvideMessageApiFactory.create(builder.emailScreenModule, dorroraRestClientProvider));

    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);

    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);

    this.eventBusProvider = new EventBusProvider(builder.appComponent);

    this.provideUserServiceProvider = DoubleCheck.provider(EmailScreenModule_ProvideUserServiceFactory.create(builder.emailScreenModule, dorroraRestClientProvider));

    // The presenter provider is set last because it takes the eight providers assigned above.
    this.provideEmailScreenPresenterProvider = DoubleCheck.provider(EmailScreenModule_ProvideEmailScreenPresenterFactory.create(builder.emailScreenModule, provideGatedViewProvider, providePageLayoutsApiProvider, provideContactApiProvider, provideMessageApiProvider, userPersistenceProvider, networkMonitorProvider, eventBusProvider, provideUserServiceProvider));
  }

  @Override
  public void inject(EmailScreenActivity emailScreenActivity) {
    injectEmailScreenActivity(emailScreenActivity);
  }

  private EmailScreenActivity injectEmailScreenActivity(EmailScreenActivity instance) {
    // The presenter is cached, so if this component injects two activities, e.g. after a
    // recreation, both receive the same presenter instance.
    EmailScreenActivity_MembersInjector.injectPresenter(instance, provideEmailScreenPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(); there are no defaults.
   */
  public static final class Builder {
    private EmailScreenModule emailScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder emailScreenModule(EmailScreenModule emailScreenModule) {
      // Passing null throws NullPointerException at once, so a field can stay null only if its
      // setter was never called, which build() then reports.
      this.emailScreenModule = Preconditions.checkNotNull(emailScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so when neither setter was called the message names
     * EmailScreenModule.
     */
    public EmailScreenComponent build() {
      if (emailScreenModule == null) {
        throw new IllegalStateException(EmailScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmailScreenComponent(this);
    }
  }

  /**
   * Each get() calls appComponent.eventBus() again and throws NullPointerException with the
   * message if it returns null; whether the same bus comes back depends on AppComponent.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final AppComponent appComponent;

    EventBusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Backs all four API factories; a null from dorroraRestClient() fails the first get() of
   * whichever API is built first.
   */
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
}
