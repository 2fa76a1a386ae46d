/*
 * Supplies the content detail presenter by resolving five providers and calling the module's
 * provider method. get delegates to the static provideInstance, which calls get on each Provider
 * in turn, then to proxyProvideContentDetailScreenPresenter, which invokes the module and rejects
 * a null result. create is a static alternative to the constructor. Nothing is cached here, so
 * each get asks the module for a new presenter.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenPresenter;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenPresenter.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDetailScreenModule_ProvideContentDetailScreenPresenterFactory
    implements Factory<ContentDetailScreenPresenter> {
  private final ContentDetailScreenModule module;
  /**
   * Each Provider is resolved only when get runs, not when the factory is built, so construction
   * needs no dependency to be ready yet.
   */
  private final Provider<View> viewProvider;
  private final Provider<TagsApi> tagsApiProvider;
  private final Provider<UserPersistence> userPersistenceProvider;
  private final Provider<VideosApi> videosApiProvider;
  private final Provider<ContentsApi> contentsApiProvider;

  public ContentDetailScreenModule_ProvideContentDetailScreenPresenterFactory(
      ContentDetailScreenModule module, Provider<View> viewProvider,
      Provider<TagsApi> tagsApiProvider, Provider<UserPersistence> userPersistenceProvider,
      Provider<VideosApi> videosApiProvider, Provider<ContentsApi> contentsApiProvider) {

    this.module = module;
    this.viewProvider = viewProvider;
    this.tagsApiProvider = tagsApiProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.videosApiProvider = videosApiProvider;
    this.contentsApiProvider = contentsApiProvider;
  }

  /**
   * Resolution order is view, tags API, user persistence, videos API, contents API, matching the
   * module method's parameters.
   */
  @Override public ContentDetailScreenPresenter get() {
    return provideInstance(module, viewProvider, tagsApiProvider, userPersistenceProvider,
        videosApiProvider, contentsApiProvider);
  }

  public static ContentDetailScreenPresenter provideInstance(ContentDetailScreenModule module,
      Provider<View> viewProvider, Provider<TagsApi> tagsApiProvider,
      Provider<UserPersistence> userPersistenceProvider, Provider<VideosApi> videosApiProvider,
      Provider<ContentsApi> contentsApiProvider) {

    return proxyProvideContentDetailScreenPresenter(module, viewProvider.get(), tagsApiProvider.get(),
        userPersistenceProvider.get(), videosApiProvider.get(), contentsApiProvider.get());
  }

  public static ContentDetailScreenModule_ProvideContentDetailScreenPresenterFactory create(
      ContentDetailScreenModule module, Provider<View> viewProvider,
      Provider<TagsApi> tagsApiProvider, Provider<UserPersistence> userPersistenceProvider,
      Provider<VideosApi> videosApiProvider, Provider<ContentsApi> contentsApiProvider) {

    return new ContentDetailScreenModule_ProvideContentDetailScreenPresenterFactory(module,
        viewProvider, tagsApiProvider, userPersistenceProvider, videosApiProvider,
        contentsApiProvider);
  }

  /**
   * Static so callers holding ready values can skip the providers and still get the null check.
   */
  public static ContentDetailScreenPresenter proxyProvideContentDetailScreenPresenter(
      ContentDetailScreenModule instance, View view, TagsApi tagsApi, UserPersistence userPersistence,
      VideosApi videosApi, ContentsApi contentsApi) {

    // A null from the module throws a NullPointerException carrying this message instead of
    // passing null on to the screen.
    return Preconditions.checkNotNull(
        instance.provideContentDetailScreenPresenter(view, tagsApi, userPersistence, videosApi,
            contentsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
