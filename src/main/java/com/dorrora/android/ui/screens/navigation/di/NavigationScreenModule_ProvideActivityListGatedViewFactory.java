/*
 * Wraps the module's unscoped activity-list View provider as a Dagger Factory. get(),
 * provideInstance and proxyProvideActivityListGatedView form a chain that ends in the module call,
 * and nothing is cached, so every get() produces a new View; this is what lets the links and
 * emails presenters each hold their own.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.activity.list.ActivityListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideActivityListGatedViewFactory implements Factory<ActivityListPresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideActivityListGatedViewFactory(NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public ActivityListPresenter.View get() {
    return provideInstance(module);
  }

  public static ActivityListPresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideActivityListGatedView(module);
  }

  public static NavigationScreenModule_ProvideActivityListGatedViewFactory create(
      NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideActivityListGatedViewFactory(module);
  }

  public static ActivityListPresenter.View proxyProvideActivityListGatedView(
      NavigationScreenModule instance) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.provideActivityListGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
