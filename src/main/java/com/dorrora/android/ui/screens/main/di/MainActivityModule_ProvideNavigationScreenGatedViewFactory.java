/*
 * Supplies the MainActivityPresenter.View returned by
 * MainActivityModule.provideNavigationScreenGatedView, a method with no arguments. The stored
 * module is the only state, and every path here (get, provideInstance and the proxy) ends in that
 * single module call.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.main.MainActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideNavigationScreenGatedViewFactory
    implements Factory<MainActivityPresenter.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideNavigationScreenGatedViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainActivityPresenter.View get() {
    return provideInstance(module);
  }

  public static MainActivityPresenter.View provideInstance(MainActivityModule module) {
    return proxyProvideNavigationScreenGatedView(module);
  }

  public static MainActivityModule_ProvideNavigationScreenGatedViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideNavigationScreenGatedViewFactory(module);
  }

  public static MainActivityPresenter.View proxyProvideNavigationScreenGatedView(
      MainActivityModule instance) {
    // Preconditions.checkNotNull turns a null return from the module into a NullPointerException
    // with this message, so no null View reaches the presenter.
    return Preconditions.checkNotNull(
        instance.provideNavigationScreenGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
