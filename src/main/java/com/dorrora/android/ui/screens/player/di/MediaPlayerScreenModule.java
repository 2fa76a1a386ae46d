/*
 * Supplies the media player screen's view and presenter. Both are marked with the screen scope, so
 * one component keeps one of each.
 */
package com.dorrora.android.ui.screens.player.di;

import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenPresenter;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MediaPlayerScreenModule {

  /**
   * Builds a new presenter on every call, so reuse comes only from the scope. The view passed in
   * is the one that provideGatedView returns.
   */
  @Provides
  @MediaPlayerScreenScope
  MediaPlayerScreenPresenter provideMediaPlayerScreenPresenter(MediaPlayerScreenPresenter.View view, NetworkMonitor networkMonitor) {
    return new MediaPlayerScreenPresenterImpl(view, networkMonitor);
  }

  @Provides
  @MediaPlayerScreenScope
  MediaPlayerScreenPresenter.View provideGatedView() {
    return GatedView.generateGatedView(MediaPlayerScreenPresenter.View.class);
  }
}
