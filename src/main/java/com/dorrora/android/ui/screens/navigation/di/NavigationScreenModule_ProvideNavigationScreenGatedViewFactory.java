/*
 * Gets the NavigationScreenPresenter.View from NavigationScreenModule's
 * provideNavigationScreenGatedView, which takes no arguments, so the module is this factory's only
 * field. Each get() runs through provideInstance to proxyProvideNavigationScreenGatedView. That
 * method calls the module anew and throws a NullPointerException with the message below if the
 * result is null.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideNavigationScreenGatedViewFactory
    implements Factory<NavigationScreenPresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideNavigationScreenGatedViewFactory(
      NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public NavigationScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static NavigationScreenPresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideNavigationScreenGatedView(module);
  }

  public static NavigationScreenModule_ProvideNavigationScreenGatedViewFactory create(
      NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideNavigationScreenGatedViewFactory(module);
  }

  /**
   * Static entry point for a caller that has a module but no factory instance.
   */
  public static NavigationScreenPresenter.View proxyProvideNavigationScreenGatedView(
      NavigationScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigationScreenGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
