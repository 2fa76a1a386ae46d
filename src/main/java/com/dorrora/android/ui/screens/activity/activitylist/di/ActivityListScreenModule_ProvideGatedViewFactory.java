/*
 * Produces the screen's presenter View by calling the module's provideGatedView, with no other
 * dependencies. get and provideInstance both route to the proxy method, which null-checks the
 * result.
 */
package com.dorrora.android.ui.screens.activity.activitylist.di;

import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityListScreenModule_ProvideGatedViewFactory implements Factory<ActivityListScreenPresenter.View> {
  private final ActivityListScreenModule module;

  public ActivityListScreenModule_ProvideGatedViewFactory(ActivityListScreenModule module) {
    this.module = module;
  }

  /**
   * Without an outside cache, each call asks the module for a fresh view.
   */
  @Override public ActivityListScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static ActivityListScreenPresenter.View provideInstance(ActivityListScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ActivityListScreenModule_ProvideGatedViewFactory create(ActivityListScreenModule module) {
    return new ActivityListScreenModule_ProvideGatedViewFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with this message instead of being
   * returned.
   */
  public static ActivityListScreenPresenter.View proxyProvideGatedView(ActivityListScreenModule module) {
    return Preconditions.checkNotNull(
        module.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
