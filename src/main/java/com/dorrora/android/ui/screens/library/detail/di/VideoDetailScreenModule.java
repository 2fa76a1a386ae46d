/*
 * Supplies the video detail screen's presenter, its view and the VideosApi, all under
 * VideoDetailScreenScope so each is made once per component. The Video passed to the constructor
 * is the only screen-specific input and goes straight into the presenter.
 */
package com.dorrora.android.ui.screens.library.detail.di;

import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenPresenter;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class VideoDetailScreenModule {
  private Video video;

  public VideoDetailScreenModule(Video video) {
    this.video = video;
  }

  @VideoDetailScreenScope
  @Provides
  VideoDetailScreenPresenter provideVideoDetailScreenPresenter(VideoDetailScreenPresenter.View view, NetworkMonitor networkMonitor, VideosApi videosApi, MixpanelController mixpanelController, UserPersistence userPersistence, FileDownloader downloader) {
      // this.video is not drawn from the graph, so a presenter always shows the video the module
      // was built with.
      return new VideoDetailScreenPresenterImpl(view, networkMonitor, this.video, videosApi, mixpanelController, userPersistence, downloader);
  }

  @VideoDetailScreenScope
  @Provides
  VideoDetailScreenPresenter.View provideGatedView() {
      return GatedView.generateGatedView(VideoDetailScreenPresenter.View.class);
  }

  @VideoDetailScreenScope
  @Provides
  VideosApi provideVideosApi(@Named("dorroraRestClient") RestClient restClient) {
      return restClient.create(VideosApi.class);
    }
}
