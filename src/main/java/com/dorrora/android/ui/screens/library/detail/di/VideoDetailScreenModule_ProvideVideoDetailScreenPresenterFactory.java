/*
 * Builds a VideoDetailScreenPresenter by resolving six dependency providers and handing the
 * results to the module's provideVideoDetailScreenPresenter. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() forwards to the static
 * provideInstance, which calls each provider and then the static proxy, which invokes the module
 * and rejects a null result. The factory keeps no result, so each get() builds a new presenter
 * unless a caching wrapper sits in front, as in the component.
 */
package com.dorrora.android.ui.screens.library.detail.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailScreenModule_ProvideVideoDetailScreenPresenterFactory implements Factory<VideoDetailScreenPresenter> {
  private final VideoDetailScreenModule module;

  /**
   * Stored unresolved so that building the factory never constructs the view or services; they are
   * only created when get() runs.
   */
  private final Provider<VideoDetailScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<VideosApi> videosApiProvider;

  private final Provider<MixpanelController> mixpanelControllerProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public VideoDetailScreenModule_ProvideVideoDetailScreenPresenterFactory(VideoDetailScreenModule module, Provider<VideoDetailScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<VideosApi> videosApiProvider, Provider<MixpanelController> mixpanelControllerProvider, Provider<UserPersistence> userPersistenceProvider, Provider<FileDownloader> fileDownloaderProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.videosApiProvider = videosApiProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public VideoDetailScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, videosApiProvider, mixpanelControllerProvider, userPersistenceProvider, fileDownloaderProvider);
  }

  public static VideoDetailScreenPresenter provideInstance(VideoDetailScreenModule module, Provider<VideoDetailScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<VideosApi> videosApiProvider, Provider<MixpanelController> mixpanelControllerProvider, Provider<UserPersistence> userPersistenceProvider, Provider<FileDownloader> fileDownloaderProvider) {
    // Java evaluates arguments left to right, so providers are called in the order view, network
    // monitor, VideosApi, Mixpanel controller, user persistence, downloader; if any get() throws,
    // later providers are not called and the module is never reached.
    return proxyProvideVideoDetailScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), videosApiProvider.get(), mixpanelControllerProvider.get(), userPersistenceProvider.get(), fileDownloaderProvider.get());
  }

  public static VideoDetailScreenModule_ProvideVideoDetailScreenPresenterFactory create(VideoDetailScreenModule module, Provider<VideoDetailScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<VideosApi> videosApiProvider, Provider<MixpanelController> mixpanelControllerProvider, Provider<UserPersistence> userPersistenceProvider, Provider<FileDownloader> fileDownloaderProvider) {
    return new VideoDetailScreenModule_ProvideVideoDetailScreenPresenterFactory(module, viewProvider, networkMonitorProvider, videosApiProvider, mixpanelControllerProvider, userPersistenceProvider, fileDownloaderProvider);
  }

  /**
   * Takes already resolved values, so a caller holding the objects can build the presenter without
   * providers; it still goes through the module so the module's Video is used.
   */
  public static VideoDetailScreenPresenter proxyProvideVideoDetailScreenPresenter(VideoDetailScreenModule instance, VideoDetailScreenPresenter.View view, NetworkMonitor networkMonitor, VideosApi videosApi, MixpanelController mixpanelController, UserPersistence userPersistence, FileDownloader downloader) {
    // A null presenter from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideVideoDetailScreenPresenter(view, networkMonitor, videosApi, mixpanelController, userPersistence, downloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
