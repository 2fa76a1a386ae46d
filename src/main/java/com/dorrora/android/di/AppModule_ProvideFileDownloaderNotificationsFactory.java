/*
 * Supplies FileDownloaderNotifications by passing a Context from its Provider to the module's
 * provideFileDownloaderNotifications. get() delegates to provideInstance, which resolves the
 * Context and calls proxyProvideFileDownloaderNotifications, and that proxy throws
 * NullPointerException instead of returning a null result.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.services.download.FileDownloaderNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFileDownloaderNotificationsFactory implements Factory<FileDownloaderNotifications> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores its arguments, and neither is checked for null here.
   */
  public AppModule_ProvideFileDownloaderNotificationsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownloaderNotifications get() {
    return provideInstance(module, contextProvider);
  }

  public static FileDownloaderNotifications provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is requested anew on each call, and the module method runs again each time,
    // since the factory keeps no result.
    return proxyProvideFileDownloaderNotifications(module, contextProvider.get());
  }

  public static AppModule_ProvideFileDownloaderNotificationsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFileDownloaderNotificationsFactory(module, contextProvider);
  }

  public static FileDownloaderNotifications proxyProvideFileDownloaderNotifications(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideFileDownloaderNotifications(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
