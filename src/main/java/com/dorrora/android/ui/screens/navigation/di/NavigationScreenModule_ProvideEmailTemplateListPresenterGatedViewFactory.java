/*
 * Supplies EmailTemplateListPresenter.View by calling
 * NavigationScreenModule.provideEmailTemplateListPresenterGatedView, which takes no arguments, so
 * the factory holds only the module. get(), provideInstance and the proxy form a straight chain to
 * that call. The chain runs again on every get(), and nothing is cached.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationScreenModule_ProvideEmailTemplateListPresenterGatedViewFactory
    implements Factory<EmailTemplateListPresenter.View> {
  private final NavigationScreenModule module;

  public NavigationScreenModule_ProvideEmailTemplateListPresenterGatedViewFactory(
      NavigationScreenModule module) {
    this.module = module;
  }

  @Override
  public EmailTemplateListPresenter.View get() {
    return provideInstance(module);
  }

  public static EmailTemplateListPresenter.View provideInstance(NavigationScreenModule module) {
    return proxyProvideEmailTemplateListPresenterGatedView(module);
  }

  public static NavigationScreenModule_ProvideEmailTemplateListPresenterGatedViewFactory
      create(NavigationScreenModule module) {
    return new NavigationScreenModule_ProvideEmailTemplateListPresenterGatedViewFactory(module);
  }

  public static EmailTemplateListPresenter.View proxyProvideEmailTemplateListPresenterGatedView(
      NavigationScreenModule instance) {
    // If the module returns null, this throws a NullPointerException with the message below rather
    // than injecting a missing view.
    return Preconditions.checkNotNull(
        instance.provideEmailTemplateListPresenterGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
