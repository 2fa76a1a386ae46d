/*
 * Supplies a FileDownloader that the module builds from a Context, a Fetch instance and
 * FileDownloaderNotifications. get() runs through provideInstance, which resolves the three
 * providers, into proxyProvideFileDownloader, which calls the module and turns a null result into
 * a NullPointerException. No instance is cached, so each get() resolves the providers and calls
 * the module afresh.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.download.FileDownloaderNotifications;
import com.tonyodev.fetch2.Fetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Fetch> fetchProvider;

  /**
   * Resolved on every get(), like the other providers. Whether it yields a shared object is up to
   * the Provider passed in.
   */
  private final Provider<FileDownloaderNotifications> fileDownloaderNotificationsProvider;

  public AppModule_ProvideFileDownloaderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Fetch> fetchProvider,
      Provider<FileDownloaderNotifications> fileDownloaderNotificationsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fetchProvider = fetchProvider;
    this.fileDownloaderNotificationsProvider = fileDownloaderNotificationsProvider;
  }

  @Override
  public FileDownloader get() {
    return provideInstance(module, contextProvider, fetchProvider, fileDownloaderNotificationsProvider);
  }

  public static FileDownloader provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<Fetch> fetchProvider,
      Provider<FileDownloaderNotifications> fileDownloaderNotificationsProvider) {
    // Arguments resolve left to right: Context, then Fetch, then notifications. A throw from an
    // earlier provider stops the later ones from being resolved.
    return proxyProvideFileDownloader(module, contextProvider.get(), fetchProvider.get(), fileDownloaderNotificationsProvider.get());
  }

  public static AppModule_ProvideFileDownloaderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Fetch> fetchProvider,
      Provider<FileDownloaderNotifications> fileDownloaderNotificationsProvider) {
    return new AppModule_ProvideFileDownloaderFactory(module, contextProvider, fetchProvider, fileDownloaderNotificationsProvider);
  }

  public static FileDownloader proxyProvideFileDownloader(AppModule instance, Context context,
      Fetch fetch, FileDownloaderNotifications fileDownloaderNotifications) {
    return Preconditions.checkNotNull(instance.provideFileDownloader(context, fetch, fileDownloaderNotifications), "Cannot return null from a non-@Nullable @Provides method");
  }
}
