/*
 * Makes a PostsApi from a RestClient through NavigationScreenModule's providePostsApi. get()
 * delegates to provideInstance, which resolves the RestClient provider once per call, and then to
 * proxyProvidePostsApi. There the module is called, and a null result becomes a
 * NullPointerException with the message below. No result is kept, so two get() calls make two
 * module calls.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.post.PostsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvidePostsApiFactory implements Factory<PostsApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvidePostsApiFactory(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public PostsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static PostsApi provideInstance(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvidePostsApi(module, restClientProvider.get());
  }

  public static NavigationScreenModule_ProvidePostsApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvidePostsApiFactory(module, restClientProvider);
  }

  /**
   * Usable directly when a RestClient is already at hand.
   */
  public static PostsApi proxyProvidePostsApi(
      NavigationScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.providePostsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
