/*
 * Produces an ActivityListPresenter.View by calling the module's provideActivityListGatedView on
 * every get(), with no caching of its own. get() passes through provideInstance to the proxy
 * method, which turns a null result into NullPointerException.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.activity.list.ActivityListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideActivityListGatedViewFactory
    implements Factory<ActivityListPresenter.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideActivityListGatedViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivityListPresenter.View get() {
    return provideInstance(module);
  }

  public static ActivityListPresenter.View provideInstance(MainActivityModule module) {
    return proxyProvideActivityListGatedView(module);
  }

  public static MainActivityModule_ProvideActivityListGatedViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideActivityListGatedViewFactory(module);
  }

  /**
   * Public static entry that lets callers holding a module invoke the package-private provides
   * method with the same null check.
   */
  public static ActivityListPresenter.View proxyProvideActivityListGatedView(
      MainActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivityListGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
