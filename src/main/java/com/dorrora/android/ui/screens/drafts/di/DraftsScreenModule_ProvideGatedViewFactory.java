/*
 * Adapts DraftsScreenModule.provideGatedView to a Provider. Every get calls the module again, so
 * the single-instance behaviour comes from the DoubleCheck wrapper the component puts around this
 * factory.
 */
package com.dorrora.android.ui.screens.drafts.di;

import com.dorrora.android.ui.screens.drafts.DraftsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftsScreenModule_ProvideGatedViewFactory implements Factory<DraftsScreenPresenter.View> {
  private final DraftsScreenModule module;

  public DraftsScreenModule_ProvideGatedViewFactory(DraftsScreenModule module) {
    this.module = module;
  }

  @Override
  public DraftsScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static DraftsScreenPresenter.View provideInstance(DraftsScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static DraftsScreenModule_ProvideGatedViewFactory create(DraftsScreenModule module) {
    return new DraftsScreenModule_ProvideGatedViewFactory(module);
  }

  public static DraftsScreenPresenter.View proxyProvideGatedView(DraftsScreenModule instance) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
