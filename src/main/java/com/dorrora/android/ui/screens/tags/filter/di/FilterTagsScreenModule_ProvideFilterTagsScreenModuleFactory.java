/*
 * Builds the presenter by taking a view and a TagsApi from its providers and passing them to the
 * module's provider method. get delegates to the static provideInstance, which calls each provider
 * once per call and hands both values to proxyProvideFilterTagsScreenModule. That method rejects a
 * null result from the module with NullPointerException. The factory keeps no cache, so each get
 * makes a new presenter unless the caller wraps it, as the component does with DoubleCheck.
 */
package com.dorrora.android.ui.screens.tags.filter.di;

import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterTagsScreenModule_ProvideFilterTagsScreenModuleFactory implements Factory<FilterTagsScreenPresenter> {
  private final FilterTagsScreenModule module;

  private final Provider<FilterTagsScreenPresenter.View> viewProvider;

  private final Provider<TagsApi> tagsApiProvider;

  public FilterTagsScreenModule_ProvideFilterTagsScreenModuleFactory(FilterTagsScreenModule module, Provider<FilterTagsScreenPresenter.View> viewProvider, Provider<TagsApi> tagsApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tagsApiProvider = tagsApiProvider;
  }

  @Override
  public FilterTagsScreenPresenter get() {
    return provideInstance(module, viewProvider, tagsApiProvider);
  }

  public static FilterTagsScreenPresenter provideInstance(FilterTagsScreenModule module, Provider<FilterTagsScreenPresenter.View> viewProvider, Provider<TagsApi> tagsApiProvider) {
    // Java evaluates arguments left to right, so the view is obtained before the API.
    FilterTagsScreenPresenter proxyListener = proxyProvideFilterTagsScreenModule(module, viewProvider.get(), tagsApiProvider.get());
    return proxyListener;
  }

  public static FilterTagsScreenModule_ProvideFilterTagsScreenModuleFactory create(FilterTagsScreenModule module, Provider<FilterTagsScreenPresenter.View> viewProvider, Provider<TagsApi> tagsApiProvider) {
    return new FilterTagsScreenModule_ProvideFilterTagsScreenModuleFactory(module, viewProvider, tagsApiProvider);
  }

  /**
   * Checks the module's result, so a null presenter fails here with the given message rather than
   * later in the activity.
   */
  public static FilterTagsScreenPresenter proxyProvideFilterTagsScreenModule(FilterTagsScreenModule instance, FilterTagsScreenPresenter.View gatedView, TagsApi api) {
    return Preconditions.checkNotNull(instance.provideFilterTagsScreenModule(gatedView, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
