/*
 * Supplies the create-script screen's View by calling the module's provideGatedView on each get(),
 * through provideInstance and proxyProvideGatedView, and rejects a null result.
 */
package com.dorrora.android.ui.screens.scripts.create.di;

import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateScriptScreenModule_ProvideGatedViewFactory implements Factory<CreateScriptScreenPresenter.View> {
  private final CreateScriptScreenModule module;

  public CreateScriptScreenModule_ProvideGatedViewFactory(CreateScriptScreenModule module) {
    this.module = module;
  }

  @Override
  public CreateScriptScreenPresenter.View get() {
    // Builds a new View on each call; the component wraps this factory in DoubleCheck so its scope
    // sees only one.
    return provideInstance(module);
  }

  public static CreateScriptScreenPresenter.View provideInstance(CreateScriptScreenModule module) {
    return proxyProvideGatedView(module);
  }

  /**
   * Only stores the module; nothing is built yet.
   */
  public static CreateScriptScreenModule_ProvideGatedViewFactory create(CreateScriptScreenModule module) {
    return new CreateScriptScreenModule_ProvideGatedViewFactory(module);
  }

  public static CreateScriptScreenPresenter.View proxyProvideGatedView(CreateScriptScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
