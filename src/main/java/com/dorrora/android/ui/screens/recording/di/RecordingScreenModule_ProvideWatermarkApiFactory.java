/*
 * Produces a WatermarkApi by resolving the RestClient provider, handing the client to the module's
 * provideWatermarkApi method and null-checking the result. Each get() resolves the client again
 * and calls the module again, since this factory stores nothing but the module and the provider.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideWatermarkApiFactory implements Factory<WatermarkApi> {
  private final RecordingScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public RecordingScreenModule_ProvideWatermarkApiFactory(RecordingScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override 
  public WatermarkApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static WatermarkApi provideInstance(RecordingScreenModule module,
      Provider<RestClient> restClientProvider) {
    return proxyProvideWatermarkApi(module, restClientProvider.get());
  }

  public static RecordingScreenModule_ProvideWatermarkApiFactory create(RecordingScreenModule module,
      Provider<RestClient> restClientProvider) {
    return new RecordingScreenModule_ProvideWatermarkApiFactory(module, restClientProvider);
  }

  public static WatermarkApi proxyProvideWatermarkApi(RecordingScreenModule instance,
      RestClient restClient) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of letting a null API reach its users.
    return Preconditions.checkNotNull(instance.provideWatermarkApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
