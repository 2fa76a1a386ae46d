/*
 * Exposes the module's provideGatedView as a Factory. get, provideInstance and
 * proxyProvideGatedView each lead to that module call, and create builds the factory that the
 * component wraps for caching.
 */
package com.dorrora.android.ui.screens.scripts.list.di;

import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScriptListScreenModule_ProvideGatedViewFactory
    implements Factory<ScriptListScreenPresenter.View> {
  private final ScriptListScreenModule module;

  public ScriptListScreenModule_ProvideGatedViewFactory(ScriptListScreenModule module) {
    this.module = module;
  }

  @Override
  public ScriptListScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static ScriptListScreenPresenter.View provideInstance(ScriptListScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ScriptListScreenModule_ProvideGatedViewFactory create(
      ScriptListScreenModule module) {
    return new ScriptListScreenModule_ProvideGatedViewFactory(module);
  }

  public static ScriptListScreenPresenter.View proxyProvideGatedView(
      ScriptListScreenModule instance) {
    // A null view from the module turns into an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
