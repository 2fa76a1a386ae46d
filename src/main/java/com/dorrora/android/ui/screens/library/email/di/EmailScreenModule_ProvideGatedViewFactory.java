/*
 * Supplies the email screen's View by calling module.provideGatedView() on each get(), with no
 * caching here; the component's DoubleCheck wrapper makes it one object per component.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.ui.screens.library.email.EmailScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailScreenModule_ProvideGatedViewFactory implements Factory<EmailScreenPresenter.View> {
  private final EmailScreenModule module;

  public EmailScreenModule_ProvideGatedViewFactory(EmailScreenModule module) {  
    this.module = module;
  }

  @Override
  public EmailScreenPresenter.View get() {  
    // This binding needs no other provider, so resolving it cannot trigger any other binding.
    return provideInstance(module);
  }

  public static EmailScreenPresenter.View provideInstance(EmailScreenModule module) {  
    return proxyProvideGatedView(module);
  }

  public static EmailScreenModule_ProvideGatedViewFactory create(EmailScreenModule module) {  
    return new EmailScreenModule_ProvideGatedViewFactory(module);
  }

  /**
   * A null from provideGatedView, meaning generateGatedView returned null, becomes a
   * NullPointerException with the message below.
   */
  public static EmailScreenPresenter.View proxyProvideGatedView(EmailScreenModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideGatedView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
