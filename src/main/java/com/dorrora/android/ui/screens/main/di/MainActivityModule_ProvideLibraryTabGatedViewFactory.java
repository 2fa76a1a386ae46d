/*
 * Supplies a LibraryTabPresenter.View by calling MainActivityModule.provideLibraryTabGatedView,
 * which takes no arguments. The only stored state is the module, and each get call reaches the
 * module through provideInstance and then proxyProvideLibraryTabGatedView.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.library.list.LibraryTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideLibraryTabGatedViewFactory
    implements Factory<LibraryTabPresenter.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideLibraryTabGatedViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public LibraryTabPresenter.View get() {
    return provideInstance(module);
  }

  public static LibraryTabPresenter.View provideInstance(MainActivityModule module) {
    return proxyProvideLibraryTabGatedView(module);
  }

  public static MainActivityModule_ProvideLibraryTabGatedViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideLibraryTabGatedViewFactory(module);
  }

  public static LibraryTabPresenter.View proxyProvideLibraryTabGatedView(
      MainActivityModule instance) {
    // If the module returns null, a NullPointerException carrying this message is thrown rather
    // than a null View being handed on.
    return Preconditions.checkNotNull(
        instance.provideLibraryTabGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
