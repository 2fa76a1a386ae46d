/*
 * Supplies the ScriptListPresenter.View from NavigationScreenModule's no-argument
 * provideScriptListGatedView, so the module is this factory's only field. Each get() goes through
 * provideInstance to proxyProvideScriptListGatedView, which calls the module anew. It throws a
 * NullPointerException with the message below when the module returns null. The view type is what
 * the script list presenter factory in this package expects.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.scripts.list.ScriptListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideScriptListGatedViewFactory
    implements Factory<ScriptListPresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideScriptListGatedViewFactory(NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public ScriptListPresenter.View get() {
    return provideInstance(module);
  }

  public static ScriptListPresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideScriptListGatedView(module);
  }

  public static NavigationScreenModule_ProvideScriptListGatedViewFactory create(
      NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideScriptListGatedViewFactory(module);
  }

  public static ScriptListPresenter.View proxyProvideScriptListGatedView(
      NavigationScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScriptListGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
