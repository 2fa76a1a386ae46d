/*
 * Adapts provideGatedView to a Factory. get and the static provideInstance both end in
 * proxyProvideGatedView, which calls the module and rejects a null result with
 * NullPointerException. No caching happens here; the DoubleCheck wrapper in the component supplies
 * the single scoped instance.
 */
package com.dorrora.android.ui.screens.landingpage.di;

import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingPageSelectionScreenModule_ProvideGatedViewFactory implements Factory<LandingPageSelectionScreenPresenter.View> {
  // The module whose provideGatedView is called on every get.
  private final LandingPageSelectionScreenModule module;

  public LandingPageSelectionScreenModule_ProvideGatedViewFactory(
      LandingPageSelectionScreenModule module) {
    this.module = module;
  }

  @Override
  public LandingPageSelectionScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static LandingPageSelectionScreenPresenter.View provideInstance(
      LandingPageSelectionScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static LandingPageSelectionScreenModule_ProvideGatedViewFactory create(
      LandingPageSelectionScreenModule module) {
    return new LandingPageSelectionScreenModule_ProvideGatedViewFactory(module);
  }

  public static LandingPageSelectionScreenPresenter.View proxyProvideGatedView(
      LandingPageSelectionScreenModule instance) {
    // Null is refused because the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
