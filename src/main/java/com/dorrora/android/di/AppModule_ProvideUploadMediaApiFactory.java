/*
 * Builds an UploadMediaApi from a RestClient through AppModule.provideUploadMediaApi. The
 * RestClient is taken from its provider only when get runs, not when the factory is created. Each
 * get call asks the module for a fresh result.
 */
package com.dorrora.android.di;

import com.dorrora.android.api.path.uploadmedia.UploadMediaApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUploadMediaApiFactory implements Factory<UploadMediaApi> {
  private final AppModule module;

  private final Provider<RestClient> restClientProvider;

  public AppModule_ProvideUploadMediaApiFactory(AppModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UploadMediaApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static UploadMediaApi provideInstance(AppModule module,
      Provider<RestClient> restClientProvider) {
    // Resolves the RestClient first, so an exception from its provider prevents the module call.
    return proxyProvideUploadMediaApi(module, restClientProvider.get());
  }

  public static AppModule_ProvideUploadMediaApiFactory create(AppModule module,
      Provider<RestClient> restClientProvider) {
    return new AppModule_ProvideUploadMediaApiFactory(module, restClientProvider);
  }

  public static UploadMediaApi proxyProvideUploadMediaApi(AppModule instance,
      RestClient restClient) {
    // A null return from the module becomes a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideUploadMediaApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
