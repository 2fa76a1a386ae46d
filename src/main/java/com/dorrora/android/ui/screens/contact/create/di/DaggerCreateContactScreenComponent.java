/*
 * Wires the create-contact screen. The Builder takes a module and the app component, build()
 * rejects either one if it is missing, and initialize creates the providers once per component.
 * The network monitor and REST client are read from the app component on each request. The gated
 * view, ContactApi and presenter are wrapped in DoubleCheck, so each is built on first use and
 * then reused. inject writes that single presenter into the activity, so activities injected from
 * the same component share it.
 */
package com.dorrora.android.ui.screens.contact.create.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the create-contact screen. Each built instance holds its own scoped objects, so
 * the presenter and gated view are shared only within one instance.
 */
public final class DaggerCreateContactScreenComponent implements CreateContactScreenComponent {
  private Provider<CreateContactScreenPresenter.View> provideGatedViewProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls appComponent.networkMonitor() again.
   */
  private NetworkMonitorProvider networkMonitorProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  private Provider<ContactApi> provideContactApiProvider;

  private Provider<CreateContactScreenPresenter> providesCreateContactScreenPresenterProvider;

  private DaggerCreateContactScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields passed to create(), so a dependency's field is
   * assigned before the factory that uses it.
   */
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider = DoubleCheck.provider(CreateContactScreenModule_ProvideGatedViewFactory.create(builder.createContactScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);
    // Because of DoubleCheck, the REST client is read only once, when the ContactApi is first
    // built.
    this.provideContactApiProvider = DoubleCheck.provider(CreateContactScreenModule_ProvideContactApiFactory.create(builder.createContactScreenModule, dorroraRestClientProvider));
    // The presenter factory is given the DoubleCheck view and ContactApi providers, so the
    // presenter gets the same scoped view and ContactApi as any other user of this component.
    this.providesCreateContactScreenPresenterProvider = DoubleCheck.provider(CreateContactScreenModule_ProvidesCreateContactScreenPresenterFactory.create(builder.createContactScreenModule, provideGatedViewProvider, networkMonitorProvider, provideContactApiProvider));
  }

  @Override
  public void inject(CreateContactScreenActivity activity) {
    injectCreateContactScreenActivity(activity);
  }

  private CreateContactScreenActivity injectCreateContactScreenActivity(
      CreateContactScreenActivity instance) {
    // Only the presenter is injected. The first inject builds it, and later injects from this
    // component reuse it.
    CreateContactScreenActivity_MembersInjector.injectPresenter(instance, providesCreateContactScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CreateContactScreenModule createContactScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CreateContactScreenComponent build() {
      // Both parts must be set before build(). The setters reject null at once with a
      // NullPointerException, and build() throws IllegalStateException for a part that was never
      // set.
      if (createContactScreenModule == null) {
        throw new IllegalStateException(CreateContactScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateContactScreenComponent(this);
    }

    public Builder createContactScreenModule(CreateContactScreenModule createContactScreenModule) {
      this.createContactScreenModule = Preconditions.checkNotNull(createContactScreenModule);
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
      // A null from the app component fails here when the monitor is first used, not when the
      // component is built.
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
