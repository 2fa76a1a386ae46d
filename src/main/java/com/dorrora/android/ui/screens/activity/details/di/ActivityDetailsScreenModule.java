/*
 * Supplies the activity details screen's bindings: a presenter built from the Message given to the
 * constructor, a View from GatedView, a NetworkMonitor taken from the graph, and two API objects
 * created from the RestClient qualified as dorroraRestClient. Every provider carries the screen
 * scope, so the component holding this module reuses one instance of each.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenPresenter;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ActivityDetailsScreenModule {
    /**
     * Set once per module instance; every presenter this module builds receives this same Message.
     */
    private Message message;

    public ActivityDetailsScreenModule(Message message) {
        this.message = message;
    }

    @ActivityDetailsScreenScope
    @Provides
    ActivityDetailsScreenPresenter.View provideGatedView() {
        return GatedView.generateGatedView(ActivityDetailsScreenPresenter.View.class);
    }

    @ActivityDetailsScreenScope
    @Provides
    ActivityDetailsScreenPresenter provideActivityDetailsScreenPresenter(ActivityDetailsScreenPresenter.View view, NetworkMonitor networkMonitor, MessageApi messageApi, VideosApi videosApi) {
        // Argument order matches the ActivityDetailsScreenPresenterImpl constructor: message
        // first, then view, monitor and the two APIs.
        return new ActivityDetailsScreenPresenterImpl(message, view, networkMonitor, messageApi, videosApi);
    }

    @ActivityDetailsScreenScope
    @Provides
    MessageApi provideMessageApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(MessageApi.class);
    }

    @ActivityDetailsScreenScope
    @Provides
    VideosApi provideVideosApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(VideosApi.class);
    }
}
