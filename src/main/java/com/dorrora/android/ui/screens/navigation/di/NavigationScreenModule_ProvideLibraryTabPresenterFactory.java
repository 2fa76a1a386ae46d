/*
 * Creates the LibraryTabPresenter by resolving its View from the held provider and passing it to
 * NavigationScreenModule.provideLibraryTabPresenter. get() delegates to the static
 * provideInstance, which reads the provider and calls the static proxy. The view is therefore
 * resolved anew on each get(), not when the factory is built.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.library.list.LibraryTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideLibraryTabPresenterFactory
    implements Factory<LibraryTabPresenter> {
  private final NavigationScreenModule module;

  private final Provider<LibraryTabPresenter.View> viewProvider;

  public NavigationScreenModule_ProvideLibraryTabPresenterFactory(
      NavigationScreenModule module, Provider<LibraryTabPresenter.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public LibraryTabPresenter get() {
    return provideInstance(module, viewProvider);
  }

  public static LibraryTabPresenter provideInstance(
      NavigationScreenModule module, Provider<LibraryTabPresenter.View> viewProvider) {
    return proxyProvideLibraryTabPresenter(module, viewProvider.get());
  }

  public static NavigationScreenModule_ProvideLibraryTabPresenterFactory create(
      NavigationScreenModule module, Provider<LibraryTabPresenter.View> viewProvider) {
    return new NavigationScreenModule_ProvideLibraryTabPresenterFactory(module, viewProvider);
  }

  public static LibraryTabPresenter proxyProvideLibraryTabPresenter(
      NavigationScreenModule instance, LibraryTabPresenter.View view) {
    // If the module returns a null presenter, this throws a NullPointerException with the message
    // below before any caller sees the value.
    return Preconditions.checkNotNull(
        instance.provideLibraryTabPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
