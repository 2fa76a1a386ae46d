/*
 * Exposes the module's unscoped ContactListPresenter.View provider as a Dagger Factory; each get()
 * goes through provideInstance and the proxy to the module method, so every call yields a new View
 * object for a new contact list presenter.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.contact.list.ContactListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideContactListGatedViewFactory implements Factory<ContactListPresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideContactListGatedViewFactory(NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public ContactListPresenter.View get() {
    return provideInstance(module);
  }

  public static ContactListPresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideContactListGatedView(module);
  }

  public static NavigationScreenModule_ProvideContactListGatedViewFactory create(
      NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideContactListGatedViewFactory(module);
  }

  public static ContactListPresenter.View proxyProvideContactListGatedView(
      NavigationScreenModule instance) {
    // Throws NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        instance.provideContactListGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
