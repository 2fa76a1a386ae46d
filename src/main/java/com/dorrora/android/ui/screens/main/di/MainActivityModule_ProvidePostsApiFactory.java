/*
 * Supplies a PostsApi by calling MainActivityModule.providePostsApi with a RestClient resolved
 * from the stored provider. The path runs from get to provideInstance, which fetches the client,
 * and then to proxyProvidePostsApi, which makes the module call and rejects a null result.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.post.PostsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePostsApiFactory implements Factory<PostsApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvidePostsApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public PostsApi get() {
    // Every call fetches the RestClient again and calls the module again, since this factory
    // caches nothing.
    return provideInstance(module, restClientProvider);
  }

  public static PostsApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return proxyProvidePostsApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvidePostsApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvidePostsApiFactory(module, restClientProvider);
  }

  public static PostsApi proxyProvidePostsApi(MainActivityModule instance, RestClient restClient) {
    // If the module returns null, this throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.providePostsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
