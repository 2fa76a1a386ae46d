/*
 * Supplies the screen's View by calling the module's provideGatedView on each get and
 * null-checking the result; unlike the other factories it needs no Provider, since
 * provideGatedView takes no arguments.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenPresenter.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDetailScreenModule_ProvideGatedViewFactory
    implements Factory<View> {
  private final ContentDetailScreenModule module;

  public ContentDetailScreenModule_ProvideGatedViewFactory(ContentDetailScreenModule module) {

    this.module = module;
  }

  @Override public View get() {
    return provideInstance(module);
  }

  public static View provideInstance(ContentDetailScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ContentDetailScreenModule_ProvideGatedViewFactory create(
      ContentDetailScreenModule module) {
    return new ContentDetailScreenModule_ProvideGatedViewFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with this message rather than reaching
   * the presenter factory.
   */
  public static View proxyProvideGatedView(ContentDetailScreenModule instance) {

    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
