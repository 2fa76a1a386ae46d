/*
 * Adapts the module's scoped CommentsApi provider to Dagger's Factory interface: get() pulls a
 * RestClient from the held Provider at call time and passes it to the module method through the
 * static helpers. The factory keeps no instance, so the once-per-component behaviour of the scoped
 * binding must come from whatever wraps it.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final NavigationScreenModule module;

  /**
   * Carries no qualifier, so the caller must hand in the provider for the "dorroraRestClient"
   * binding; passing the other client would still compile.
   */
  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideCommentsApiFactory(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public CommentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static CommentsApi provideInstance(NavigationScreenModule module,
      Provider<RestClient> restClientProvider) {
    return proxyProvideCommentsApi(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvideCommentsApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideCommentsApiFactory(module, restClientProvider);
  }

  public static CommentsApi proxyProvideCommentsApi(NavigationScreenModule instance,
      RestClient restClient) {
    return Preconditions.checkNotNull(instance.provideCommentsApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
