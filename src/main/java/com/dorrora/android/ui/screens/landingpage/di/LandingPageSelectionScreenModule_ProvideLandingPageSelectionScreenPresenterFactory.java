/*
 * Adapts provideLandingPageSelectionScreenPresenter to a Factory. get forwards to provideInstance,
 * which resolves the view, network monitor and page layouts API through their providers at that
 * moment. It passes them to proxyProvideLandingPageSelectionScreenPresenter, which calls the
 * module and rejects a null result. Each get builds a new presenter; the single scoped one comes
 * from the DoubleCheck wrapper in the component.
 */
package com.dorrora.android.ui.screens.landingpage.di;

import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingPageSelectionScreenModule_ProvideLandingPageSelectionScreenPresenterFactory implements Factory<LandingPageSelectionScreenPresenter> {
  private final LandingPageSelectionScreenModule module;

  // Providers are held rather than values, so dependencies are resolved only when a presenter is
  // built.
  private final Provider<LandingPageSelectionScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<PageLayoutsApi> pageLayoutsApiProvider;

  public LandingPageSelectionScreenModule_ProvideLandingPageSelectionScreenPresenterFactory(
      LandingPageSelectionScreenModule module,
      Provider<LandingPageSelectionScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PageLayoutsApi> pageLayoutsApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.pageLayoutsApiProvider = pageLayoutsApiProvider;
  }

  @Override
  public LandingPageSelectionScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, pageLayoutsApiProvider);
  }

  public static LandingPageSelectionScreenPresenter provideInstance(
      LandingPageSelectionScreenModule module,
      Provider<LandingPageSelectionScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PageLayoutsApi> pageLayoutsApiProvider) {
    // The providers are called in parameter order: view, then network monitor, then page layouts
    // API. If any of them fails, construction stops before the module is called.
    return proxyProvideLandingPageSelectionScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), pageLayoutsApiProvider.get());
  }

  public static LandingPageSelectionScreenModule_ProvideLandingPageSelectionScreenPresenterFactory create(
      LandingPageSelectionScreenModule module,
      Provider<LandingPageSelectionScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PageLayoutsApi> pageLayoutsApiProvider) {
    // create only captures the arguments; none of the providers is called until get.
    return new LandingPageSelectionScreenModule_ProvideLandingPageSelectionScreenPresenterFactory(module, viewProvider, networkMonitorProvider, pageLayoutsApiProvider);
  }

  public static LandingPageSelectionScreenPresenter proxyProvideLandingPageSelectionScreenPresenter(
      LandingPageSelectionScreenModule instance, LandingPageSelectionScreenPresenter.View view,
      NetworkMonitor networkMonitor, PageLayoutsApi pageLayoutsApi) {
    // A null from the module method fails with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideLandingPageSelectionScreenPresenter(view, networkMonitor, pageLayoutsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
