/*
 * Adapts MediaPlayerScreenModule.provideGatedView to a Factory. get, provideInstance and
 * proxyProvideGatedView each forward to the next, ending in the module call. Nothing is cached
 * here; the component wraps this factory in DoubleCheck to get reuse.
 */
package com.dorrora.android.ui.screens.player.di;

import com.dorrora.android.ui.screens.player.MediaPlayerScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerScreenModule_ProvideGatedViewFactory
    implements Factory<MediaPlayerScreenPresenter.View> {
  private final MediaPlayerScreenModule module;

  public MediaPlayerScreenModule_ProvideGatedViewFactory(MediaPlayerScreenModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayerScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static MediaPlayerScreenPresenter.View provideInstance(MediaPlayerScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static MediaPlayerScreenModule_ProvideGatedViewFactory create(
      MediaPlayerScreenModule module) {
    return new MediaPlayerScreenModule_ProvideGatedViewFactory(module);
  }

  public static MediaPlayerScreenPresenter.View proxyProvideGatedView(
      MediaPlayerScreenModule instance) {
    // A null view from the module becomes a NullPointerException with this message, so it fails
    // here instead of reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
