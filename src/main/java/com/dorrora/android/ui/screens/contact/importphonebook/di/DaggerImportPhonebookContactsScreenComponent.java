/*
 * Builds the object graph for the phonebook import screen and injects its presenter into the
 * activity. builder() collects an AppComponent and, optionally, a module; build() passes them to
 * the constructor, and initialize wires one provider per dependency. The view, phonebook service,
 * contact API and presenter providers are wrapped in DoubleCheck, so each value is created on its
 * first get() and then reused for the lifetime of this component. The two AppComponent-backed
 * providers are not cached and ask AppComponent on every call.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.phonebook.PhonebookService;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenActivity;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImportPhonebookContactsScreenComponent implements ImportPhonebookContactsScreenComponent {
  private NetworkMonitorProvider networkMonitorProvider;

  private RestClientProvider dorroraRestClientProvider;

  private Provider<ContactApi> provideContactApiProvider;

  private Provider<ImportPhonebookContactsScreenPresenter.View> provideGatedViewProvider;

  private Provider<ImportPhonebookContactsScreenPresenter> provideImportPhonebookContactsScreenPresenterProvider;

  private Provider<PhonebookService> providePhonebookServiceProvider;

  private DaggerImportPhonebookContactsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assignment order matters: each provider must exist before it is passed to a factory below,
    // because the factory stores the reference it is given. Moving a line after its consumer would
    // leave that factory holding null, and it would fail on its first get().
    this.provideGatedViewProvider = DoubleCheck.provider(ImportPhonebookContactsScreenModule_ProvideGatedViewFactory.create(builder.importPhonebookContactsScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.providePhonebookServiceProvider = DoubleCheck.provider(ImportPhonebookContactsScreenModule_ProvidePhonebookServiceFactory.create(builder.importPhonebookContactsScreenModule));
    this.dorroraRestClientProvider = new RestClientProvider(builder.appComponent);
    // The REST client is read from AppComponent only when the cached ContactApi is first built, so
    // later lookups do not call dorroraRestClient() again.
    this.provideContactApiProvider = DoubleCheck.provider(ImportPhonebookContactsScreenModule_ProvideContactApiFactory.create(builder.importPhonebookContactsScreenModule, dorroraRestClientProvider));
    // One presenter instance backs every inject call on this component, since the DoubleCheck
    // wrapper returns the first instance from then on.
    this.provideImportPhonebookContactsScreenPresenterProvider = DoubleCheck.provider(ImportPhonebookContactsScreenModule_ProvideImportPhonebookContactsScreenPresenterFactory.create(builder.importPhonebookContactsScreenModule, provideGatedViewProvider, networkMonitorProvider, providePhonebookServiceProvider, provideContactApiProvider));
  }

  @Override
  public void inject(ImportPhonebookContactsScreenActivity activity) {
    injectImportPhonebookContactsScreenActivity(activity);
  }

  /**
   * Resolving the presenter here is what triggers building the view, phonebook service, contact
   * API and REST client, and this happens on the first injection only.
   */
  private ImportPhonebookContactsScreenActivity injectImportPhonebookContactsScreenActivity(ImportPhonebookContactsScreenActivity instance) {
    ImportPhonebookContactsScreenActivity_MembersInjector.injectPresenter(instance, provideImportPhonebookContactsScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ImportPhonebookContactsScreenModule importPhonebookContactsScreenModule;

    private Builder() {
    }

    /**
     * An unset module is replaced with a new default instance, but a missing AppComponent ends the
     * build with IllegalStateException naming that type by its canonical name.
     */
    public ImportPhonebookContactsScreenComponent build() {
      if (importPhonebookContactsScreenModule == null) {
        this.importPhonebookContactsScreenModule = new ImportPhonebookContactsScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImportPhonebookContactsScreenComponent(this);
    }

    public Builder importPhonebookContactsScreenModule(
        ImportPhonebookContactsScreenModule importPhonebookContactsScreenModule) {
      // Null is rejected at once with NullPointerException instead of falling back to the default
      // module.
      this.importPhonebookContactsScreenModule = Preconditions.checkNotNull(importPhonebookContactsScreenModule);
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
      // Each call goes back to AppComponent, and a null result throws NullPointerException with
      // this message rather than reaching the presenter.
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
