/*
 * Produces a CommentsApi by taking a RestClient from its provider and passing it to the module's
 * provideCommentsApi method. The factory itself caches nothing, so each get builds a new API
 * object. In this screen only the component's DoubleCheck wrapper limits that to one API object
 * per component.
 */
package com.dorrora.android.ui.screens.comments.edit.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditCommentScreenModule_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final EditCommentScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public EditCommentScreenModule_ProvideCommentsApiFactory(EditCommentScreenModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public CommentsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static CommentsApi provideInstance(EditCommentScreenModule module,
      Provider<RestClient> restClientProvider) {
    // The RestClient is requested on each call, just before the module method runs, so the client
    // is not fixed when the factory is constructed.
    return proxyProvideCommentsApi(module, restClientProvider.get());
  }

  public static EditCommentScreenModule_ProvideCommentsApiFactory create(
      EditCommentScreenModule module, Provider<RestClient> restClientProvider) {
    return new EditCommentScreenModule_ProvideCommentsApiFactory(module, restClientProvider);
  }

  public static CommentsApi proxyProvideCommentsApi(EditCommentScreenModule instance,
      RestClient dorroraRestClient) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCommentsApi(dorroraRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
