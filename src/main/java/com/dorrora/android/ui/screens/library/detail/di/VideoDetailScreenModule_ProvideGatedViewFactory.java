/*
 * Produces the screen's View by calling the module's provideGatedView, passing through get(),
 * provideInstance and proxyProvideGatedView in turn. This factory does not cache: each get() calls
 * the module again, so single-instance behaviour comes from the DoubleCheck wrapper the component
 * puts around it.
 */
package com.dorrora.android.ui.screens.library.detail.di;

import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDetailScreenModule_ProvideGatedViewFactory implements Factory<VideoDetailScreenPresenter.View> {
  private final VideoDetailScreenModule module;

  public VideoDetailScreenModule_ProvideGatedViewFactory(VideoDetailScreenModule module) {
    this.module = module;
  }

  @Override
  public VideoDetailScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static VideoDetailScreenPresenter.View provideInstance(VideoDetailScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static VideoDetailScreenModule_ProvideGatedViewFactory create(VideoDetailScreenModule module) {
    return new VideoDetailScreenModule_ProvideGatedViewFactory(module);
  }

  public static VideoDetailScreenPresenter.View proxyProvideGatedView(VideoDetailScreenModule instance) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
