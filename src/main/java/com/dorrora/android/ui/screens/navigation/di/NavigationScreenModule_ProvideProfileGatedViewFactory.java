/*
 * Obtains the ProfilePresenter.View from NavigationScreenModule's no-argument
 * provideProfileGatedView, the view type the profile presenter factory in this package takes a
 * provider of. get() runs through provideInstance to proxyProvideProfileGatedView, which calls the
 * module every time and throws a NullPointerException with the message below if it gets null.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideProfileGatedViewFactory
    implements Factory<ProfilePresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideProfileGatedViewFactory(NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public ProfilePresenter.View get() {
    return provideInstance(module);
  }

  public static ProfilePresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideProfileGatedView(module);
  }

  public static NavigationScreenModule_ProvideProfileGatedViewFactory create(
      NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideProfileGatedViewFactory(module);
  }

  public static ProfilePresenter.View proxyProvideProfileGatedView(
      NavigationScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
