/*
 * Supplies the gated view from ContentSearchScreenModule on demand. Both get and provideInstance
 * end in proxyProvideGatedView, which calls the module and rejects a null result. Nothing is
 * cached here; a caching wrapper has to sit in front of this factory.
 */
package com.dorrora.android.ui.screens.content.search.di;

import com.dorrora.android.ui.screens.content.search.ContentSearchScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentSearchScreenModule_ProvideGatedViewFactory implements Factory<ContentSearchScreenPresenter.View> {
  private final ContentSearchScreenModule module;

  public ContentSearchScreenModule_ProvideGatedViewFactory(ContentSearchScreenModule module) {
    this.module = module;
  }

  @Override
  public ContentSearchScreenPresenter.View get() {
    return provideInstance(module);
  }

  /**
   * Static entry point that needs no factory instance, only the module.
   */
  public static ContentSearchScreenPresenter.View provideInstance(ContentSearchScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ContentSearchScreenModule_ProvideGatedViewFactory create(
      ContentSearchScreenModule module) {
    return new ContentSearchScreenModule_ProvideGatedViewFactory(module);
  }

  public static ContentSearchScreenPresenter.View proxyProvideGatedView(ContentSearchScreenModule instance) {
    // checkNotNull throws NullPointerException with this message if provideGatedView returns null.
    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
