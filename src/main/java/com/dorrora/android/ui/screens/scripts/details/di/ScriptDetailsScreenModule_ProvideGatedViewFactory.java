/*
 * Exposes the module's provideGatedView method through the Provider interface, so the component
 * can call it lazily. get() goes through provideInstance to proxyProvideGatedView, which calls the
 * module and rejects a null result with a NullPointerException. On its own the factory makes a new
 * proxy on every get(). Only a caching wrapper around it, such as the DoubleCheck the component
 * adds, turns that into one proxy.
 */
package com.dorrora.android.ui.screens.scripts.details.di;

import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScriptDetailsScreenModule_ProvideGatedViewFactory implements Factory<ScriptDetailsScreenPresenter.View> {
  private final ScriptDetailsScreenModule module;

  public ScriptDetailsScreenModule_ProvideGatedViewFactory(ScriptDetailsScreenModule module) {
    this.module = module;
  }

  @Override
  public ScriptDetailsScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static ScriptDetailsScreenPresenter.View provideInstance(
      ScriptDetailsScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ScriptDetailsScreenModule_ProvideGatedViewFactory create(
      ScriptDetailsScreenModule module) {
    return new ScriptDetailsScreenModule_ProvideGatedViewFactory(module);
  }

  public static ScriptDetailsScreenPresenter.View proxyProvideGatedView(
      ScriptDetailsScreenModule instance) {
    // The null check stands in for the method's non-null contract; a null proxy fails here instead
    // of later inside the presenter.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
