/*
 * Supplies a NetworkMonitor that the module's provideNetworkMonitor builds from a Context. get(),
 * provideInstance and proxyProvideNetworkMonitor run in that order: the Context provider is
 * resolved, the module is called, and a null result throws NullPointerException.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.services.network.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkMonitorFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return provideInstance(module, contextProvider);
  }

  public static NetworkMonitor provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // Since nothing is cached, a second get() resolves the Context and calls the module a second
    // time.
    return proxyProvideNetworkMonitor(module, contextProvider.get());
  }

  /**
   * Builds a new factory each time it is called.
   */
  public static AppModule_ProvideNetworkMonitorFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkMonitorFactory(module, contextProvider);
  }

  public static NetworkMonitor proxyProvideNetworkMonitor(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideNetworkMonitor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
