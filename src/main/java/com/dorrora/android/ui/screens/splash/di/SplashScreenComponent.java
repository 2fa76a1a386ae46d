/*
 * Declares the splash screen component: AppComponent supplies app-wide objects, SplashScreenModule
 * supplies screen-local ones, and SplashScreenScope ties them to one component instance.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.splash.SplashScreenActivity;

import dagger.Component;

@SplashScreenScope
@Component(
  dependencies = AppComponent.class,
  modules = SplashScreenModule.class)
public interface SplashScreenComponent extends BaseComponent {
  String KEY = begin$KEY();

  static String begin$KEY() {
    return "SplashScreenComponent";
  }

  void inject(SplashScreenActivity activity);
}
