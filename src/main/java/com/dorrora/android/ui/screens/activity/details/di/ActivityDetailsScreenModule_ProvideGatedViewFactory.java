/*
 * Wraps the module's View method as a factory with no dependencies: get() goes through
 * provideInstance to the proxy, which calls provideGatedView on the stored module and throws if it
 * returns null.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDetailsScreenModule_ProvideGatedViewFactory implements Factory<ActivityDetailsScreenPresenter.View> {
  private final ActivityDetailsScreenModule module;

  public ActivityDetailsScreenModule_ProvideGatedViewFactory(ActivityDetailsScreenModule module) {
    this.module = module;
  }

  @Override
  public ActivityDetailsScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static ActivityDetailsScreenPresenter.View provideInstance(ActivityDetailsScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ActivityDetailsScreenModule_ProvideGatedViewFactory create(ActivityDetailsScreenModule module) {
    return new ActivityDetailsScreenModule_ProvideGatedViewFactory(module);
  }

  public static ActivityDetailsScreenPresenter.View proxyProvideGatedView(ActivityDetailsScreenModule instance) {
    // Each call invokes the module method afresh; the component wraps this factory in DoubleCheck
    // so the screen sees a single View.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
