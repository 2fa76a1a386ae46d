/*
 * Produces a ContactListPresenter.View by calling the module's provideContactListGatedView on
 * every get(), with no caching. A null result is turned into NullPointerException by the proxy
 * method.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.ui.screens.contact.list.ContactListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideContactListGatedViewFactory
    implements Factory<ContactListPresenter.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideContactListGatedViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ContactListPresenter.View get() {
    return provideInstance(module);
  }

  public static ContactListPresenter.View provideInstance(MainActivityModule module) {
    return proxyProvideContactListGatedView(module);
  }

  public static MainActivityModule_ProvideContactListGatedViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideContactListGatedViewFactory(module);
  }

  /**
   * Public static route to the package-private provides method, applying the same null check.
   */
  public static ContactListPresenter.View proxyProvideContactListGatedView(
      MainActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContactListGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
