/*
 * Turns SplashScreenModule.provideRepeaterService into a Factory. get goes through provideInstance
 * to proxyProvideRepeaterService, which calls the module and throws NullPointerException on a null
 * result. Every get makes a new RepeaterService, so the one-per-component rule depends on the
 * DoubleCheck wrapper in the component.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.services.repeater.RepeaterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScreenModule_ProvideRepeaterServiceFactory implements Factory<RepeaterService> {
  private final SplashScreenModule module;

  public SplashScreenModule_ProvideRepeaterServiceFactory(SplashScreenModule module) {
    this.module = module;
  }

  @Override
  public RepeaterService get() {
    return provideInstance(module);
  }

  public static RepeaterService provideInstance(SplashScreenModule module) {
    return proxyProvideRepeaterService(module);
  }

  public static SplashScreenModule_ProvideRepeaterServiceFactory create(
      SplashScreenModule module) {
    return new SplashScreenModule_ProvideRepeaterServiceFactory(module);
  }

  public static RepeaterService proxyProvideRepeaterService(SplashScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepeaterService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
