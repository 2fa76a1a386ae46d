/*
 * Dagger factory for the screen's gated view: get asks the module for it and rejects a null result
 * with NullPointerException. It needs no providers, so nothing else is fetched first. The
 * component's memoizing wrapper means the presenter receives the single view built for each
 * component.
 */
package com.dorrora.android.ui.screens.comments.list.di;

import com.dorrora.android.ui.screens.comments.list.CommentsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsScreenModule_ProvideGatedViewFactory implements Factory<CommentsScreenPresenter.View> {
  private final CommentsScreenModule module;

  public CommentsScreenModule_ProvideGatedViewFactory(CommentsScreenModule module) {
    this.module = module;
  }

  @Override
  public CommentsScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static CommentsScreenPresenter.View provideInstance(CommentsScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static CommentsScreenModule_ProvideGatedViewFactory create(CommentsScreenModule module) {
    return new CommentsScreenModule_ProvideGatedViewFactory(module);
  }

  public static CommentsScreenPresenter.View proxyProvideGatedView(CommentsScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
