/*
 * Wires the contact details screen: the builder collects the ContactDetailsScreenModule and the
 * AppComponent, build checks both are present, and the constructor links providers into a graph.
 * The gated view, ContactApi and presenter providers are wrapped in DoubleCheck, so each object is
 * made on first request and then reused for this component's life. The network monitor and REST
 * client are fetched from AppComponent on every request. inject hands an activity that single
 * presenter.
 */
package com.dorrora.android.ui.screens.contact.details.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenActivity;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactDetailsScreenComponent implements ContactDetailsScreenComponent {
  private Provider<ContactDetailsScreenPresenter.View> provideGatedViewProvider;

  private Provider<ContactApi> provideContactApiProvider;

  private Provider<ContactDetailsScreenPresenter> provideContactDetailsScreenPresenterProvider;

  private DaggerContactDetailsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // With DoubleCheck, the first get creates the view and every later get returns that same
    // object.
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            ContactDetailsScreenModule_ProvideGatedViewFactory.create(
                builder.contactDetailsScreenModule));

    // These two must be assigned before the ContactApi and presenter factories are created below,
    // because create copies the field's current value; assigning them later would leave those
    // factories holding null.
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);

    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);

    this.provideContactApiProvider =
        DoubleCheck.provider(
            ContactDetailsScreenModule_ProvideContactApiFactory.create(
                builder.contactDetailsScreenModule, dorroraRestClientProvider));

    // Built last because it needs all three providers above; the presenter is made on the first
    // inject, and later injects through this component receive the same presenter.
    this.provideContactDetailsScreenPresenterProvider =
        DoubleCheck.provider(
            ContactDetailsScreenModule_ProvideContactDetailsScreenPresenterFactory.create(
                builder.contactDetailsScreenModule,
                provideGatedViewProvider,
                networkMonitorProvider,
                provideContactApiProvider));
  }

  @Override
  public void inject(ContactDetailsScreenActivity contactDetailsScreenActivity) {
    injectContactDetailsScreenActivity(contactDetailsScreenActivity);
  }

  private ContactDetailsScreenActivity injectContactDetailsScreenActivity(
      ContactDetailsScreenActivity instance) {
    // On first use this get drives the whole chain: view, network monitor, REST client and
    // ContactApi, then the presenter.
    ContactDetailsScreenActivity_MembersInjector.injectPresenter(
        instance, provideContactDetailsScreenPresenterProvider.get());
    return instance;
  }

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<RestClient> dorroraRestClientProvider;

  public static final class Builder {
    private ContactDetailsScreenModule contactDetailsScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming its
     * class, before any provider is built.
     */
    public ContactDetailsScreenComponent build() {
      if (contactDetailsScreenModule == null) {
        throw new IllegalStateException(
            ContactDetailsScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactDetailsScreenComponent(this);
    }

    public Builder contactDetailsScreenModule(ContactDetailsScreenModule contactDetailsScreenModule) {
      // A null argument throws NullPointerException at once, so build's null check only catches a
      // setter that was never called.
      this.contactDetailsScreenModule =
          Preconditions.checkNotNull(contactDetailsScreenModule);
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
      // Not cached: each call asks the AppComponent again, and a null reply throws
      // NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.networkMonitor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
