/*
 * Dagger factory for the screen's comments API: get fetches a RestClient from its provider and
 * passes it to the module's provideCommentsApi. This class does no caching of its own; the
 * component wraps it in a memoizing provider, so the API is built once per component. If the
 * module returns null, NullPointerException is thrown with the message below instead of null being
 * returned.
 */
package com.dorrora.android.ui.screens.comments.list.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsScreenModule_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final CommentsScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public CommentsScreenModule_ProvideCommentsApiFactory(CommentsScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public CommentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static CommentsApi provideInstance(CommentsScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The provider is read on every call, so how many clients are made depends on that provider.
    return proxyProvideCommentsApi(module, restClientProvider.get());
  }

  public static CommentsScreenModule_ProvideCommentsApiFactory create(CommentsScreenModule module,
      Provider<RestClient> restClientProvider) {
    return new CommentsScreenModule_ProvideCommentsApiFactory(module, restClientProvider);
  }

  public static CommentsApi proxyProvideCommentsApi(CommentsScreenModule instance,
      RestClient dorroraRestClient) {
    return Preconditions.checkNotNull(instance.provideCommentsApi(dorroraRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
