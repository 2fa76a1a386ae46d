/*
 * Supplies the create-contact View by calling the module's provideGatedView through a
 * null-checking static proxy. get(), provideInstance and proxyProvideGatedView form a straight
 * chain with no other inputs.
 */
package com.dorrora.android.ui.screens.contact.create.di;

import com.dorrora.android.ui.screens.contact.create.CreateContactScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideGatedView() again. The component wraps this in DoubleCheck, so one view
 * is made per component.
 */
public final class CreateContactScreenModule_ProvideGatedViewFactory implements Factory<CreateContactScreenPresenter.View> {
  private final CreateContactScreenModule module;

  public CreateContactScreenModule_ProvideGatedViewFactory(CreateContactScreenModule module) {
    this.module = module;
  }

  @Override
  public CreateContactScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static CreateContactScreenPresenter.View provideInstance(CreateContactScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static CreateContactScreenModule_ProvideGatedViewFactory create(
      CreateContactScreenModule module) {
    // Takes only the module and no providers, because provideGatedView has no parameters.
    return new CreateContactScreenModule_ProvideGatedViewFactory(module);
  }

  public static CreateContactScreenPresenter.View proxyProvideGatedView(
      CreateContactScreenModule instance) {
    // A null result throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
