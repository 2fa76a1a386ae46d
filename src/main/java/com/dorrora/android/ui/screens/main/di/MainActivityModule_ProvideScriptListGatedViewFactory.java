/*
 * Supplies a ScriptListPresenter.View by calling MainActivityModule.provideScriptListGatedView,
 * which takes no arguments. The module stored at construction is the only state, and every get
 * call goes through provideInstance and then proxyProvideScriptListGatedView.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.scripts.list.ScriptListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideScriptListGatedViewFactory
    implements Factory<ScriptListPresenter.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideScriptListGatedViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ScriptListPresenter.View get() {
    return provideInstance(module);
  }

  public static ScriptListPresenter.View provideInstance(MainActivityModule module) {
    return proxyProvideScriptListGatedView(module);
  }

  public static MainActivityModule_ProvideScriptListGatedViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideScriptListGatedViewFactory(module);
  }

  public static ScriptListPresenter.View proxyProvideScriptListGatedView(
      MainActivityModule instance) {
    // A null View from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideScriptListGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
