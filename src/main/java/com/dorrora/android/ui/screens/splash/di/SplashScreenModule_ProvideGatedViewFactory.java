/*
 * Turns SplashScreenModule.provideGatedView into a Factory. get, provideInstance and
 * proxyProvideGatedView each hand off one step down, and the last rejects a null view with
 * NullPointerException. Nothing is cached here, so each get makes a new view; caching comes from
 * DoubleCheck in the component.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.ui.screens.splash.SplashScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScreenModule_ProvideGatedViewFactory implements Factory<SplashScreenPresenter.View> {
  private final SplashScreenModule module;

  public SplashScreenModule_ProvideGatedViewFactory(SplashScreenModule module) {
    this.module = module;
  }

  @Override
  public SplashScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static SplashScreenPresenter.View provideInstance(SplashScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static SplashScreenModule_ProvideGatedViewFactory create(SplashScreenModule module) {
    return new SplashScreenModule_ProvideGatedViewFactory(module);
  }

  public static SplashScreenPresenter.View proxyProvideGatedView(SplashScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
