/*
 * Builds the object graph for the script details screen. A Builder collects a
 * ScriptDetailsScreenModule and an AppComponent, build() rejects a missing one, and the
 * constructor wires the providers once. The view and presenter providers are wrapped in
 * DoubleCheck, so each component instance hands out a single view proxy and a single presenter for
 * its whole life. The network monitor is fetched from the AppComponent whenever it is asked for.
 * inject() writes that one presenter into the activity, so every activity instance injected from
 * the same component shares it.
 */
package com.dorrora.android.ui.screens.scripts.details.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenActivity;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScriptDetailsScreenComponent implements ScriptDetailsScreenComponent {
  private Provider<ScriptDetailsScreenPresenter.View> provideGatedViewProvider;

  private AppComponentNetworkMonitorProvider networkMonitorProvider;

  private Provider<ScriptDetailsScreenPresenter> provideScriptDetailsScreenPresenterProvider;

  private DaggerScriptDetailsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view provider is created first because the presenter factory below takes it as an
    // argument; the factory only calls get() on it when a presenter is first requested.
    this.provideGatedViewProvider = DoubleCheck.provider(ScriptDetailsScreenModule_ProvideGatedViewFactory.create(builder.scriptDetailsScreenModule));
    // This provider is not memoised and asks the AppComponent on every get(), but the memoised
    // presenter means it is called at most once per component.
    this.networkMonitorProvider = new AppComponentNetworkMonitorProvider(builder.appComponent);
    this.provideScriptDetailsScreenPresenterProvider = DoubleCheck.provider(ScriptDetailsScreenModule_ProvideScriptDetailsScreenPresenterFactory.create(builder.scriptDetailsScreenModule, provideGatedViewProvider, networkMonitorProvider));
  }

  @Override
  public void inject(ScriptDetailsScreenActivity activity) {
    injectScriptDetailsScreenActivity(activity);
  }

  private ScriptDetailsScreenActivity injectScriptDetailsScreenActivity(
      ScriptDetailsScreenActivity instance) {
    // Because the presenter provider is memoised, a second inject() call receives the same
    // presenter as the first.
    ScriptDetailsScreenActivity_MembersInjector.injectPresenter(instance, provideScriptDetailsScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScriptDetailsScreenModule scriptDetailsScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required; a missing one fails here with an IllegalStateException
     * naming its class, before any provider is built.
     */
    public ScriptDetailsScreenComponent build() {
      if (scriptDetailsScreenModule == null) {
        throw new IllegalStateException(ScriptDetailsScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScriptDetailsScreenComponent(this);
    }

    public Builder scriptDetailsScreenModule(ScriptDetailsScreenModule scriptDetailsScreenModule) {
      this.scriptDetailsScreenModule = Preconditions.checkNotNull(scriptDetailsScreenModule);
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
      // A null monitor from the AppComponent stops here with a NullPointerException rather than
      // reaching the presenter constructor.
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
