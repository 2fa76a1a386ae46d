/*
 * Declares the scoped component for the media player screen, whose graph depends on AppComponent
 * and MediaPlayerScreenModule; inject fills a MediaPlayerScreenActivity, and KEY holds the fixed
 * name returned by begin$KEY.
 */
package com.dorrora.android.ui.screens.player.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;

import dagger.Component;

@MediaPlayerScreenScope
@Component(
    dependencies = AppComponent.class,
    modules = MediaPlayerScreenModule.class
)
public interface MediaPlayerScreenComponent extends BaseComponent {

  String KEY = begin$KEY();

  static String begin$KEY() {
    return "MediaPlayerScreenComponent";
  }

  void inject(MediaPlayerScreenActivity mediaPlayerScreenActivity);
}
