/*
 * Supplies CommentsApi by taking a RestClient from the held provider and passing it to the
 * module's provideCommentsApi. Each get() repeats both steps, so any reuse depends on a memoizing
 * wrapper around this factory or on the RestClient provider.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideCommentsApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public CommentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static CommentsApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    // The RestClient is pulled at call time, not at construction, so creating the factory never
    // touches the client.
    return proxyProvideCommentsApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideCommentsApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideCommentsApiFactory(module, restClientProvider);
  }

  /**
   * A null from the module method becomes NullPointerException with the fixed message.
   */
  public static CommentsApi proxyProvideCommentsApi(
      MainActivityModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideCommentsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
