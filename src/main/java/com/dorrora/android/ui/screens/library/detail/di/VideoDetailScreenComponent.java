/*
 * Declares the video detail screen's component, which takes shared services from AppComponent and
 * screen objects from VideoDetailScreenModule, and ties scoped bindings to one component instance.
 */
package com.dorrora.android.ui.screens.library.detail.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenActivity;

import dagger.Component;

@VideoDetailScreenScope
@Component(dependencies = AppComponent.class, modules = VideoDetailScreenModule.class)
public interface VideoDetailScreenComponent extends BaseComponent {
  String KEY = VideoDetailScreenComponent.componentName();

  static String componentName() {
    return "VideoDetailScreenComponent";
  }

  void inject(VideoDetailScreenActivity videoDetailScreenActivity);
}
