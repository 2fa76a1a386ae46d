/*
 * Supplies the search presenter, its view and the VideosApi, each scoped so one instance lives per
 * component.
 */
package com.dorrora.android.ui.screens.videos.search.di;

import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenPresenter;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class VideoSearchScreenModule {

    @VideoSearchScreenScope
    @Provides
    VideoSearchScreenPresenter provideTemplateScreenPresenter(VideoSearchScreenPresenter.View view, UserSettings userSettings, NetworkMonitor networkMonitor, VideosApi videosApi) {
        return new VideoSearchScreenPresenterImpl(view, userSettings, networkMonitor, videosApi);
    }

    @VideoSearchScreenScope
    @Provides
    VideosApi provideVideosApi(
            @Named("dorroraRestClient") RestClient clientRest) {

        // Builds the API through the REST client bound under the name "dorroraRestClient" in the
        // parent graph.
        return clientRest.create(VideosApi.class);
    }

    @VideoSearchScreenScope
    @Provides
    public VideoSearchScreenPresenter.View provideGatedView() {
        // The presenter talks to this gated view rather than to the activity itself.
        VideoSearchScreenPresenter.View view = GatedView.generateGatedView(VideoSearchScreenPresenter.View.class);
        return view;
    }
}
