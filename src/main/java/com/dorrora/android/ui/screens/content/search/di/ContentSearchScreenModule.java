/*
 * Tells Dagger how to build the search screen's presenter, its gated view and the content API. The
 * presenter receives the gated view rather than the activity, together with the user settings, the
 * network monitor, the API and the types string given to this module's constructor.
 */
package com.dorrora.android.ui.screens.content.search.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenPresenter;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ContentSearchScreenModule {

  /**
   * Supplied per screen when the module is constructed, and passed unchanged to every presenter
   * this module builds.
   */
  private String types;

  public ContentSearchScreenModule(String types) {
      this.types = types;
  }

  @ContentSearchScreenScope
  @Provides
  ContentSearchScreenPresenter provideTemplateScreenPresenter(
      ContentSearchScreenPresenter.View view,
      UserSettings userSettings,
      NetworkMonitor networkMonitor,
      ContentsApi videosApi) {
    return new ContentSearchScreenPresenterImpl(view, userSettings, networkMonitor, videosApi, types);
  }

  @ContentSearchScreenScope
  @Provides
  public ContentSearchScreenPresenter.View provideGatedView() {
    // This binding is scoped, so the presenter and anything else in the component share this one
    // gated view.
    return GatedView.generateGatedView(ContentSearchScreenPresenter.View.class);
  }

  /**
   * The "dorroraRestClient" qualifier has to match the client that AppComponent exposes under that
   * name.
   */
  @ContentSearchScreenScope
  @Provides
  ContentsApi provideVideosApi(@Named("dorroraRestClient") RestClient client) {
    return client.create(ContentsApi.class);
  }

}
