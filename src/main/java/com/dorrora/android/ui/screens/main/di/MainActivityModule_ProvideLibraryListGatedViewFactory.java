/*
 * Supplies the LibraryListPresenter.View returned by
 * MainActivityModule.provideLibraryListGatedView, which takes no arguments. The module held since
 * construction is the only state, and get, provideInstance and the proxy method pass straight
 * through to it.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.library.list.LibraryListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideLibraryListGatedViewFactory
    implements Factory<LibraryListPresenter.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideLibraryListGatedViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public LibraryListPresenter.View get() {
    return provideInstance(module);
  }

  public static LibraryListPresenter.View provideInstance(MainActivityModule module) {
    return proxyProvideLibraryListGatedView(module);
  }

  public static MainActivityModule_ProvideLibraryListGatedViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideLibraryListGatedViewFactory(module);
  }

  public static LibraryListPresenter.View proxyProvideLibraryListGatedView(
      MainActivityModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideLibraryListGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
