/*
 * Supplies the contact list view contract from the module's provideGatedView, which takes no
 * inputs, so the factory keeps only the module. A null from the module is rejected with a
 * NullPointerException.
 */
package com.dorrora.android.ui.screens.contact.list.activity.di;

import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactListScreenModule_ProvideGatedViewFactory implements Factory<ContactListScreenPresenter.View> {
  private final ContactListScreenModule module;

  public ContactListScreenModule_ProvideGatedViewFactory(ContactListScreenModule module) {
    this.module = module;
  }

  @Override
  public ContactListScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static ContactListScreenPresenter.View provideInstance(ContactListScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ContactListScreenModule_ProvideGatedViewFactory create(ContactListScreenModule module) {
    return new ContactListScreenModule_ProvideGatedViewFactory(module);
  }

  public static ContactListScreenPresenter.View proxyProvideGatedView(ContactListScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
