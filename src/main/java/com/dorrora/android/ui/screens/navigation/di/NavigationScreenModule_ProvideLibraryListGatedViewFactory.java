/*
 * Supplies LibraryListPresenter.View by calling the argument-free
 * NavigationScreenModule.provideLibraryListGatedView, so the factory holds only the module. Each
 * get() repeats that call through provideInstance and the proxy, and nothing is cached.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.library.list.LibraryListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideLibraryListGatedViewFactory implements Factory<LibraryListPresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideLibraryListGatedViewFactory(NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public LibraryListPresenter.View get() {
    return provideInstance(module);
  }

  public static LibraryListPresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideLibraryListGatedView(module);
  }

  public static NavigationScreenModule_ProvideLibraryListGatedViewFactory create(
      NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideLibraryListGatedViewFactory(module);
  }

  public static LibraryListPresenter.View proxyProvideLibraryListGatedView(NavigationScreenModule instance) {
    // If the module returns a null view, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideLibraryListGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
