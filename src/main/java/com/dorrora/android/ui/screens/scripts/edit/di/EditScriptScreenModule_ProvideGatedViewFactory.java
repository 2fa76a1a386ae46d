/*
 * Dagger factory for the gated View binding. It forwards each get to the module's provideGatedView
 * and throws NullPointerException if that returns null. It keeps no instance, so repeated gets
 * call the module again, and reuse comes from DoubleCheck in the component.
 */
package com.dorrora.android.ui.screens.scripts.edit.di;

import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditScriptScreenModule_ProvideGatedViewFactory
    implements Factory<EditScriptScreenPresenter.View> {
  private final EditScriptScreenModule module;

  public EditScriptScreenModule_ProvideGatedViewFactory(EditScriptScreenModule module) {
    this.module = module;
  }

  @Override
  public EditScriptScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static EditScriptScreenPresenter.View provideInstance(EditScriptScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static EditScriptScreenModule_ProvideGatedViewFactory create(EditScriptScreenModule module) {
    return new EditScriptScreenModule_ProvideGatedViewFactory(module);
  }

  public static EditScriptScreenPresenter.View proxyProvideGatedView(EditScriptScreenModule module) {
    return Preconditions.checkNotNull(
        module.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
