/*
 * Builds a LibraryTabPresenter by taking a LibraryTabPresenter.View from the view provider and
 * passing it to MainActivityModule.provideLibraryTabPresenter. The constructor only stores the
 * provider, and the view is resolved inside provideInstance each time get runs.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.library.list.LibraryTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideLibraryTabPresenterFactory
    implements Factory<LibraryTabPresenter> {
  private final MainActivityModule module;

  private final Provider<LibraryTabPresenter.View> viewProvider;

  public MainActivityModule_ProvideLibraryTabPresenterFactory(
      MainActivityModule module, Provider<LibraryTabPresenter.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public LibraryTabPresenter get() {
    return provideInstance(module, viewProvider);
  }

  public static LibraryTabPresenter provideInstance(
      MainActivityModule module, Provider<LibraryTabPresenter.View> viewProvider) {
    // The view is fetched before the module method runs, so an exception from the view provider
    // stops the call before any presenter is built.
    return proxyProvideLibraryTabPresenter(module, viewProvider.get());
  }

  public static MainActivityModule_ProvideLibraryTabPresenterFactory create(
      MainActivityModule module, Provider<LibraryTabPresenter.View> viewProvider) {
    return new MainActivityModule_ProvideLibraryTabPresenterFactory(module, viewProvider);
  }

  public static LibraryTabPresenter proxyProvideLibraryTabPresenter(
      MainActivityModule instance, LibraryTabPresenter.View view) {
    // A null presenter from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideLibraryTabPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
