/*
 * Wires the template screen's object graph. initialize builds a cached gated-view provider, a
 * network monitor provider backed by the app component, and a cached presenter provider fed by the
 * other two. inject then sets the activity's presenter from that cached provider, so every
 * activity injected by one component instance gets the same presenter, which holds the same gated
 * view. Builder requires the app component and creates a module when none is given.
 */
package com.dorrora.android.ui.screens.template.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.template.TemplateScreenActivity;
import com.dorrora.android.ui.screens.template.TemplateScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.template.TemplateScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTemplateScreenComponent implements TemplateScreenComponent {
  private Provider<TemplateScreenPresenter.View> provideGatedViewProvider;

  private AppComponentNetworkMonitorProvider networkMonitorProvider;

  private Provider<TemplateScreenPresenter> provideTemplateScreenPresenterProvider;

  private DaggerTemplateScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value, so the module's provideGatedView runs at most once per
    // component.
    this.provideGatedViewProvider =
        DoubleCheck.provider(TemplateScreenModule_ProvideGatedViewFactory.create(builder.templateScreenModule));
    // This provider is not cached and each get asks the app component again, but the cached
    // presenter provider calls it only once.
    this.networkMonitorProvider = new AppComponentNetworkMonitorProvider(builder.appComponent);
    this.provideTemplateScreenPresenterProvider =
        DoubleCheck.provider(
                TemplateScreenModule_ProvideTemplateScreenPresenterFactory.create(
                    builder.templateScreenModule, provideGatedViewProvider, networkMonitorProvider));
  }

  @Override
  public void inject(TemplateScreenActivity activity) {
    injectTemplateScreenActivity(activity);
  }

  private TemplateScreenActivity injectTemplateScreenActivity(TemplateScreenActivity instance) {
    TemplateScreenActivity_MembersInjector.injectPresenter(
            instance, provideTemplateScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TemplateScreenModule templateScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }


    public TemplateScreenComponent build() {
      if (templateScreenModule == null) {
        this.templateScreenModule = new TemplateScreenModule();
      }
      if (appComponent == null) {
        // The app component has no default, so build fails here rather than later inside a
        // provider.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTemplateScreenComponent(this);
    }

    public Builder templateScreenModule(TemplateScreenModule templateScreenModule) {
      // Null is rejected with NullPointerException; leaving the setter uncalled instead lets build
      // supply a new module.
      this.templateScreenModule = Preconditions.checkNotNull(templateScreenModule);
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
      return Preconditions.checkNotNull(
              appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
