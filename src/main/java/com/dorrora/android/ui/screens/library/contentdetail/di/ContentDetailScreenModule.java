/*
 * Dagger module supplying the content detail screen's presenter, its view and the three REST APIs
 * it uses, each scoped to one component instance.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenPresenter;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module public class ContentDetailScreenModule {

  /**
   * Content the screen shows, fixed when the module is built and passed to every presenter this
   * module creates.
   */
  private Content content;

  public ContentDetailScreenModule(Content content) {
    this.content = content;
  }

  /**
   * Builds the presenter from the module's content plus the injected view, APIs and user
   * persistence; the view injected here is the one provideGatedView supplies.
   */
  @Provides @ContentDetailScreenScope ContentDetailScreenPresenter provideContentDetailScreenPresenter(
      ContentDetailScreenPresenter.View view, TagsApi tagsApi, UserPersistence userPersistence,
      VideosApi videosApi, ContentsApi contentsApi) {

    return new ContentDetailScreenPresenterImpl(view, tagsApi, content, userPersistence, videosApi,
        contentsApi);
  }

  /**
   * The presenter is handed whatever GatedView.generateGatedView produces for the View interface,
   * not a screen view directly.
   */
  @Provides @ContentDetailScreenScope ContentDetailScreenPresenter.View provideGatedView() {
    return GatedView.generateGatedView(ContentDetailScreenPresenter.View.class);
  }

  /**
   * All three APIs come from the same RestClient named dorroraRestClient, each created once per
   * component.
   */
  @Provides @ContentDetailScreenScope TagsApi provideTagsApi(
      @Named("dorroraRestClient") RestClient dorroraRestClient) {
    return dorroraRestClient.create(TagsApi.class);
  }

  @Provides @ContentDetailScreenScope VideosApi provideVideosApi(
      @Named("dorroraRestClient") RestClient dorroraRestClient) {
    return dorroraRestClient.create(VideosApi.class);
  }

  @Provides @ContentDetailScreenScope ContentsApi provideContentsApi(
      @Named("dorroraRestClient") RestClient dorroraRestClient) {
    return dorroraRestClient.create(ContentsApi.class);
  }
}
