/*
 * Supplies the login view by calling the module's provideGatedView on each get. It caches nothing
 * and needs no providers beyond the module.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.ui.screens.login.LoginScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginScreenModule_ProvideGatedViewFactory
    implements Factory<LoginScreenPresenter.View> {
  private final LoginScreenModule module;

  public LoginScreenModule_ProvideGatedViewFactory(LoginScreenModule module) {
    this.module = module;
  }

  @Override
  public LoginScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static LoginScreenPresenter.View provideInstance(LoginScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static LoginScreenModule_ProvideGatedViewFactory create(LoginScreenModule module) {
    return new LoginScreenModule_ProvideGatedViewFactory(module);
  }

  /**
   * A null from the module method turns into a NullPointerException with this message rather than
   * a null view.
   */
  public static LoginScreenPresenter.View proxyProvideGatedView(LoginScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
