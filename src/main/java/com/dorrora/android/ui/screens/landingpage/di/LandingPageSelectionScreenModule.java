/*
 * Supplies the screen's presenter, its view and the page layouts API, each scoped so that one
 * component holds a single instance of each.
 */
package com.dorrora.android.ui.screens.landingpage.di;

import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenPresenter;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class LandingPageSelectionScreenModule {

    @LandingPageSelectionScreenScope
    @Provides
    LandingPageSelectionScreenPresenter provideLandingPageSelectionScreenPresenter(LandingPageSelectionScreenPresenter.View view, NetworkMonitor networkMonitor, PageLayoutsApi pageLayoutsApi) {
        // The view argument always comes from provideGatedView, the only binding for that type in
        // this module.
        return new LandingPageSelectionScreenPresenterImpl(view, networkMonitor, pageLayoutsApi);
    }

    @LandingPageSelectionScreenScope
    @Provides
    LandingPageSelectionScreenPresenter.View provideGatedView() {
        // Built from the interface type alone; no activity is passed in here.
        return GatedView.generateGatedView(LandingPageSelectionScreenPresenter.View.class);
    }

    @LandingPageSelectionScreenScope
    @Provides
    PageLayoutsApi providePageLayoutsApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(PageLayoutsApi.class);
    }

}
