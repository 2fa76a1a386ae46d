/*
 * Supplies an OauthApi by passing a RestClient to the module's provideOauthService. The OAuth and
 * Dorrora client factories share the RestClient type, so the client used here depends on the
 * provider given to create(). get() resolves that provider on each call, asks the module, and
 * throws NullPointerException if the module returns null.
 */
package com.dorrora.android.di;

import com.dorrora.android.api.path.oauth.OauthApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOauthServiceFactory implements Factory<OauthApi> {
  private final AppModule module;

  private final Provider<RestClient> restClientProvider;

  public AppModule_ProvideOauthServiceFactory(AppModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public OauthApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static OauthApi provideInstance(AppModule module,
      Provider<RestClient> restClientProvider) {
    // The RestClient is fetched again on every call.
    return proxyProvideOauthService(module, restClientProvider.get());
  }

  public static AppModule_ProvideOauthServiceFactory create(AppModule module,
      Provider<RestClient> restClientProvider) {
    return new AppModule_ProvideOauthServiceFactory(module, restClientProvider);
  }

  public static OauthApi proxyProvideOauthService(AppModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideOauthService(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
