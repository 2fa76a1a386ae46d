/*
 * Supplies the screen's view by calling the module's provideGatedView on each get, keeping no
 * cache of its own. A null result throws NullPointerException. provideInstance and
 * proxyProvideGatedView are static, so the same path can be used without a factory instance.
 */
package com.dorrora.android.ui.screens.tags.filter.di;

import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterTagsScreenModule_ProvideGatedViewFactory implements Factory<FilterTagsScreenPresenter.View> {
  private final FilterTagsScreenModule module;

  public FilterTagsScreenModule_ProvideGatedViewFactory(FilterTagsScreenModule module) {
    this.module = module;
  }

  @Override
  public FilterTagsScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static FilterTagsScreenPresenter.View provideInstance(FilterTagsScreenModule module) {
    FilterTagsScreenPresenter.View proxyListener = proxyProvideGatedView(module);
    return proxyListener;
  }

  public static FilterTagsScreenModule_ProvideGatedViewFactory create(FilterTagsScreenModule module) {
    return new FilterTagsScreenModule_ProvideGatedViewFactory(module);
  }

  public static FilterTagsScreenPresenter.View proxyProvideGatedView(FilterTagsScreenModule instance) {
    // The message names the rule broken: a @Provides method not marked @Nullable returned null.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
