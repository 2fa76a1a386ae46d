/*
 * Dagger factory for the Fetch download manager. get() resolves the Context and an HttpClient and
 * passes them to AppModule.provideFetch, which wraps that client's OkHttp instance in Fetch's
 * downloader.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.api.client.HttpClient;
import com.tonyodev.fetch2.Fetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFetchFactory implements Factory<Fetch> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Expected to be the binaryHttp client; its type alone does not tell it apart from the other
   * HttpClients.
   */
  private final Provider<HttpClient> httpClientProvider;

  public AppModule_ProvideFetchFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Fetch get() {
    return provideInstance(module, contextProvider, httpClientProvider);
  }

  public static Fetch provideInstance(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<HttpClient> httpClientProvider) {
    // Both providers are resolved at every call, before provideFetch runs.
    return proxyProvideFetch(module, contextProvider.get(), httpClientProvider.get());
  }

  public static AppModule_ProvideFetchFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<HttpClient> httpClientProvider) {
    return new AppModule_ProvideFetchFactory(module, contextProvider, httpClientProvider);
  }

  public static Fetch proxyProvideFetch(
      AppModule instance,
      Context context,
      HttpClient httpClient) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideFetch(context, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
