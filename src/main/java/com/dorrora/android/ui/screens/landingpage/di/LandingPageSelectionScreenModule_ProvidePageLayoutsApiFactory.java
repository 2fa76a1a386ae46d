/*
 * Adapts providePageLayoutsApi to a Factory. Each get asks the rest client provider for a client
 * and passes it to the module, which creates the API; a null API fails with NullPointerException.
 */
package com.dorrora.android.ui.screens.landingpage.di;

import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingPageSelectionScreenModule_ProvidePageLayoutsApiFactory implements Factory<PageLayoutsApi> {
  private final LandingPageSelectionScreenModule module;

  // In the component this is the RestClientProvider, so every get reaches AppComponent for the
  // client.
  private final Provider<RestClient> restClientProvider;

  public LandingPageSelectionScreenModule_ProvidePageLayoutsApiFactory(
      LandingPageSelectionScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public PageLayoutsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static PageLayoutsApi provideInstance(LandingPageSelectionScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The rest client is fetched at call time, so the null check in RestClientProvider runs before
    // the module's.
    return proxyProvidePageLayoutsApi(module, restClientProvider.get());
  }

  public static LandingPageSelectionScreenModule_ProvidePageLayoutsApiFactory create(
      LandingPageSelectionScreenModule module, Provider<RestClient> restClientProvider) {
    return new LandingPageSelectionScreenModule_ProvidePageLayoutsApiFactory(module, restClientProvider);
  }

  public static PageLayoutsApi proxyProvidePageLayoutsApi(
      LandingPageSelectionScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(instance.providePageLayoutsApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
