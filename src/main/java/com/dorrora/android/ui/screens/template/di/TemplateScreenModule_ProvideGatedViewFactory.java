/*
 * Adapts the module's provideGatedView to a Dagger Factory. It caches nothing, so each get calls
 * the module again; the component wraps it in DoubleCheck to keep one view.
 */
package com.dorrora.android.ui.screens.template.di;

import com.dorrora.android.ui.screens.template.TemplateScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateScreenModule_ProvideGatedViewFactory implements Factory<TemplateScreenPresenter.View> {
  private final TemplateScreenModule module;

  public TemplateScreenModule_ProvideGatedViewFactory(TemplateScreenModule module) {
    this.module = module;
  }

  @Override
  public TemplateScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static TemplateScreenPresenter.View provideInstance(TemplateScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static TemplateScreenModule_ProvideGatedViewFactory create(TemplateScreenModule module) {
    return new TemplateScreenModule_ProvideGatedViewFactory(module);
  }

  public static TemplateScreenPresenter.View proxyProvideGatedView(TemplateScreenModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
