/*
 * Supplies the screen's scoped objects: a view, a recipient-list API made from the named REST
 * client, and a presenter built from these plus a network monitor and the recipient id given to
 * the constructor. Every provider method carries the screen scope, so one component instance
 * reuses one of each.
 */
package com.dorrora.android.ui.screens.activity.activitylist.di;

import com.dorrora.android.api.path.recipientlist.RecipientListApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenPresenter;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * ActivityListScreenActivity Screen Module
 */
@Module
public class ActivityListScreenModule {

    /**
     * Held for the module's lifetime and passed only to the presenter in
     * provideActivityListScreenPresenter.
     */
    private String recipientId;

    public ActivityListScreenModule(final String recipientId) {
        this.recipientId = recipientId;
    }

    @Provides
    @ActivityListScreenScope
    ActivityListScreenPresenter.View provideGatedView() {
        // The view comes from GatedView.generateGatedView for the View interface, not from any
        // screen object.
        return GatedView.generateGatedView(ActivityListScreenPresenter.View.class);
    }

    @Provides
    @ActivityListScreenScope
    ActivityListScreenPresenter provideActivityListScreenPresenter(final ActivityListScreenPresenter.View view,
                                                                   final NetworkMonitor networkMonitor,
                                                                   final RecipientListApi recipientListApi) {
        // The recipient id is not resolved from the graph; it is read from this module instance.
        return new ActivityListScreenPresenterImpl(recipientId, view, networkMonitor, recipientListApi);
    }

    @Provides
    @ActivityListScreenScope
    RecipientListApi provideRecipientListApi(final @Named("dorroraRestClient") RestClient restClient) {
        // Only the RestClient bound under the name dorroraRestClient satisfies this parameter.
        return restClient.create(RecipientListApi.class);
    }

}
