/*
 * Supplies LibraryTabPresenter.View through the argument-free
 * NavigationScreenModule.provideLibraryTabGatedView, so the factory holds just the module. get(),
 * provideInstance and the proxy form one chain that runs again on every request, with no caching.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.library.list.LibraryTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideLibraryTabGatedViewFactory implements Factory<LibraryTabPresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideLibraryTabGatedViewFactory(NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public LibraryTabPresenter.View get() {
    return provideInstance(module);
  }

  public static LibraryTabPresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideLibraryTabGatedView(module);
  }

  public static NavigationScreenModule_ProvideLibraryTabGatedViewFactory create(
      NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideLibraryTabGatedViewFactory(module);
  }

  public static LibraryTabPresenter.View proxyProvideLibraryTabGatedView(NavigationScreenModule instance) {
    // If the module returns null, this stops with a NullPointerException carrying the message
    // below, so no null view is injected.
    return Preconditions.checkNotNull(
        instance.provideLibraryTabGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
