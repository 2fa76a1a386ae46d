/*
 * Supplies the ProfilePresenter.View returned by MainActivityModule.provideProfileGatedView, which
 * takes no arguments. The held module is the only state, and get reaches the module through
 * provideInstance and proxyProvideProfileGatedView.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideProfileGatedViewFactory
    implements Factory<ProfilePresenter.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideProfileGatedViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfilePresenter.View get() {
    return provideInstance(module);
  }

  public static ProfilePresenter.View provideInstance(MainActivityModule module) {
    return proxyProvideProfileGatedView(module);
  }

  public static MainActivityModule_ProvideProfileGatedViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideProfileGatedViewFactory(module);
  }

  public static ProfilePresenter.View proxyProvideProfileGatedView(MainActivityModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message on a null View,
    // so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideProfileGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
