/*
 * Dagger component that builds the edit-script presenter and injects it into
 * EditScriptScreenActivity. initialize wires providers in dependency order. The gated view and
 * ScriptsApi come from the module, while the network monitor and REST client are pulled from
 * AppComponent, and all of these feed the presenter provider. The view, ScriptsApi and presenter
 * providers are wrapped in DoubleCheck, so each is created once per component and reused on later
 * gets. A Builder must receive both the module and the AppComponent before build succeeds.
 */
package com.dorrora.android.ui.screens.scripts.edit.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditScriptScreenComponent implements EditScriptScreenComponent {
  private Provider<EditScriptScreenPresenter.View> provideGatedViewProvider;

  private AppComponentNetworkMonitor networkMonitorProvider;

  private AppComponentDorroraRestClient dorroraRestClientProvider;

  private Provider<ScriptsApi> provideScriptsApiProvider;

  private Provider<EditScriptScreenPresenter> provideEditScriptScreenPresenterProvider;

  private DaggerEditScriptScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck memoizes, so the presenter and any other consumer in this component share one
    // gated view.
    this.provideGatedViewProvider =
        DoubleCheck.provider(
            EditScriptScreenModule_ProvideGatedViewFactory.create(builder.editScriptScreenModule));

    // Not memoized: each get asks AppComponent again, though the presenter's provider calls it
    // only once because the presenter itself is memoized.
    this.networkMonitorProvider = new AppComponentNetworkMonitor(builder.appComponent);

    this.dorroraRestClientProvider = new AppComponentDorroraRestClient(builder.appComponent);

    // Must be assigned after dorroraRestClientProvider, because create captures the provider
    // object at this moment. If the order were swapped, the factory would capture null.
    this.provideScriptsApiProvider =
        DoubleCheck.provider(
            EditScriptScreenModule_ProvideScriptsApiFactory.create(
                builder.editScriptScreenModule, dorroraRestClientProvider));

    this.provideEditScriptScreenPresenterProvider =
        DoubleCheck.provider(
            EditScriptScreenModule_ProvideEditScriptScreenPresenterFactory.create(
                builder.editScriptScreenModule,
                provideGatedViewProvider,
                networkMonitorProvider,
                provideScriptsApiProvider));
  }

  @Override
  public void inject(EditScriptScreenActivity editScriptScreenActivity) {
    injectEditScriptScreenActivity(editScriptScreenActivity);
  }

  private EditScriptScreenActivity injectEditScriptScreenActivity(
      EditScriptScreenActivity instance) {
    // Every inject call gets the same presenter from the memoized provider, so two activities
    // injected by one component share a presenter.
    EditScriptScreenActivity_MembersInjector.injectPresenter(
        instance, provideEditScriptScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditScriptScreenModule editScriptScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either dependency was never set. The
     * setters below already reject null through checkNotNull, so any value set here is non-null.
     */
    public EditScriptScreenComponent build() {
      if (editScriptScreenModule == null) {
        throw new IllegalStateException(
            EditScriptScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditScriptScreenComponent(this);
    }

    public Builder editScriptScreenModule(EditScriptScreenModule editScriptScreenModule) {
      this.editScriptScreenModule = Preconditions.checkNotNull(editScriptScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentNetworkMonitor implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    AppComponentNetworkMonitor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      // A null from AppComponent fails here with NullPointerException at the point of use, before
      // it can reach the presenter.
      return Preconditions.checkNotNull(
          appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDorroraRestClient implements Provider<RestClient> {
    private final AppComponent appComponent;

    AppComponentDorroraRestClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(
          appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
