/*
 * Builds the object graph for the edit-contact screen and injects a presenter into the activity. A
 * Builder collects the screen module and the app component, the constructor wires the providers in
 * initialize, and inject hands the activity a presenter. The gated view, the ContactApi and the
 * presenter are each wrapped in DoubleCheck, so each is created once per component instance and
 * then reused. The network monitor and REST client are asked from the app component on every get.
 * build needs both inputs set and throws otherwise.
 */
package com.dorrora.android.ui.screens.contact.edit.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenActivity;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditContactScreenComponent implements EditContactScreenComponent {
  private Provider<EditContactScreenPresenter.View> provideGatedViewProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  private Provider<ContactApi> provideContactApiProvider;

  private Provider<EditContactScreenPresenter> providesEditContactScreenPresenterProvider;

  private DaggerEditContactScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider must exist before any factory that takes it is created, so the
   * view, network monitor and REST client providers are set before the ContactApi and presenter
   * providers that reference them.
   */
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider = DoubleCheck.provider(EditContactScreenModule_ProvideGatedViewFactory.create(builder.editContactScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);
    // Because of DoubleCheck, restClient.create runs at most once for this component, on the first
    // get.
    this.provideContactApiProvider = DoubleCheck.provider(EditContactScreenModule_ProvideContactApiFactory.create(builder.editContactScreenModule, dorroraRestClientProvider));
    this.providesEditContactScreenPresenterProvider = DoubleCheck.provider(EditContactScreenModule_ProvidesEditContactScreenPresenterFactory.create(builder.editContactScreenModule, provideGatedViewProvider, networkMonitorProvider, provideContactApiProvider));
  }

  @Override
  public void inject(EditContactScreenActivity activity) {
    injectEditContactScreenActivity(activity);
  }

  private EditContactScreenActivity injectEditContactScreenActivity(
      EditContactScreenActivity instance) {
    // The first inject creates the presenter. A later inject on the same component, for example
    // into a recreated activity, receives that same presenter instance.
    EditContactScreenActivity_MembersInjector.injectPresenter(instance, providesEditContactScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditContactScreenModule editContactScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called before build. A missing one throws IllegalStateException
     * naming its class, instead of failing later on a null.
     */
    public EditContactScreenComponent build() {
      if (editContactScreenModule == null) {
        throw new IllegalStateException(EditContactScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditContactScreenComponent(this);
    }

    public Builder editContactScreenModule(EditContactScreenModule editContactScreenModule) {
      // checkNotNull rejects null here, so a null module fails at the setter call rather than in
      // build.
      this.editContactScreenModule = Preconditions.checkNotNull(editContactScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.networkMonitor() to a Provider without caching, so each get calls the app
   * component again. A null result throws with the given message.
   */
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
   * Same adaptation for the REST client: uncached, and a null from the app component throws.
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
}
