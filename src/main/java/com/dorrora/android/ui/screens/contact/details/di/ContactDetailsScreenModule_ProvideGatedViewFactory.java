/*
 * Supplies the screen's presenter View by calling the module's provideGatedView, which needs
 * nothing but the module itself. get, provideInstance and proxyProvideGatedView form a straight
 * chain, and the last one turns a null result into a NullPointerException. Each get makes a new
 * view; one view per component comes only from wrapping this factory.
 */
package com.dorrora.android.ui.screens.contact.details.di;

import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactDetailsScreenModule_ProvideGatedViewFactory
    implements Factory<ContactDetailsScreenPresenter.View> {
  private final ContactDetailsScreenModule module;

  public ContactDetailsScreenModule_ProvideGatedViewFactory(ContactDetailsScreenModule module) {
    this.module = module;
  }

  @Override
  public ContactDetailsScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static ContactDetailsScreenPresenter.View provideInstance(
      ContactDetailsScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ContactDetailsScreenModule_ProvideGatedViewFactory create(
      ContactDetailsScreenModule module) {
    return new ContactDetailsScreenModule_ProvideGatedViewFactory(module);
  }

  public static ContactDetailsScreenPresenter.View proxyProvideGatedView(
      ContactDetailsScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
