/*
 * Wraps provideGatedView as a Dagger Factory: each get calls the module again, and the result is
 * checked for null before it is returned. Reuse of one instance comes from the DoubleCheck wrapper
 * the component puts around this factory.
 */
package com.dorrora.android.ui.screens.videos.search.di;

import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoSearchScreenModule_ProvideGatedViewFactory
    implements Factory<VideoSearchScreenPresenter.View> {
  private final VideoSearchScreenModule module;

  public VideoSearchScreenModule_ProvideGatedViewFactory(VideoSearchScreenModule module) {
    this.module = module;
  }

  @Override
  public VideoSearchScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static VideoSearchScreenPresenter.View provideInstance(VideoSearchScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static VideoSearchScreenModule_ProvideGatedViewFactory create(
      VideoSearchScreenModule module) {
    return new VideoSearchScreenModule_ProvideGatedViewFactory(module);
  }

  public static VideoSearchScreenPresenter.View proxyProvideGatedView(
      VideoSearchScreenModule instance) {
    // A null from provideGatedView throws NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
