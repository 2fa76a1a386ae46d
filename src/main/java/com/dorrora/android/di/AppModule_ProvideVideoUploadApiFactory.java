/*
 * Provides a VideoUploadApi made by AppModule.provideVideoUploadApi from a RestClient. The
 * RestClient is resolved on every get rather than at construction. The module method runs on each
 * call, since this class keeps no result.
 */
package com.dorrora.android.di;

import com.dorrora.android.api.path.video.VideoUploadApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVideoUploadApiFactory implements Factory<VideoUploadApi> {
  private final AppModule module;

  private final Provider<RestClient> restClientProvider;

  public AppModule_ProvideVideoUploadApiFactory(AppModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public VideoUploadApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static VideoUploadApi provideInstance(AppModule module,
      Provider<RestClient> restClientProvider) {
    // Fetches the RestClient once per call and passes it straight to the module.
    return proxyProvideVideoUploadApi(module, restClientProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static AppModule_ProvideVideoUploadApiFactory create(AppModule module,
      Provider<RestClient> restClientProvider) {
    return new AppModule_ProvideVideoUploadApiFactory(module, restClientProvider);
  }

  public static VideoUploadApi proxyProvideVideoUploadApi(AppModule instance,
      RestClient restClient) {
    // A null result raises NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideVideoUploadApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
