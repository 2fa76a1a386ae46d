/*
 * Turns SplashScreenModule.provideTimerService into a Factory. get goes through provideInstance to
 * proxyProvideTimerService, which throws NullPointerException if the module returns null. A new
 * TimerService is made per get; the component's DoubleCheck keeps one per component.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.services.timer.TimerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScreenModule_ProvideTimerServiceFactory implements Factory<TimerService> {
  private final SplashScreenModule module;

  public SplashScreenModule_ProvideTimerServiceFactory(SplashScreenModule module) {
    this.module = module;
  }

  @Override
  public TimerService get() {
    return provideInstance(module);
  }

  public static TimerService provideInstance(SplashScreenModule module) {
    return proxyProvideTimerService(module);
  }

  public static SplashScreenModule_ProvideTimerServiceFactory create(SplashScreenModule module) {
    return new SplashScreenModule_ProvideTimerServiceFactory(module);
  }

  public static TimerService proxyProvideTimerService(SplashScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTimerService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
