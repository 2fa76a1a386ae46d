/*
 * Produces the screen's View by calling the module's provideGatedView method on every get. It
 * holds only the module, because the method takes no dependencies. Any single-instance guarantee
 * comes from the DoubleCheck wrapper the component places around this factory.
 */
package com.dorrora.android.ui.screens.comments.edit.di;

import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCommentScreenModule_ProvideGatedViewFactory implements Factory<EditCommentScreenPresenter.View> {
  private final EditCommentScreenModule module;

  public EditCommentScreenModule_ProvideGatedViewFactory(EditCommentScreenModule module) {
    this.module = module;
  }

  @Override
  public EditCommentScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static EditCommentScreenPresenter.View provideInstance(EditCommentScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static EditCommentScreenModule_ProvideGatedViewFactory create(EditCommentScreenModule module) {
    return new EditCommentScreenModule_ProvideGatedViewFactory(module);
  }

  public static EditCommentScreenPresenter.View proxyProvideGatedView(EditCommentScreenModule instance) {
    // A null view from the module fails here with a NullPointerException and this message, before
    // the presenter can receive it.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
