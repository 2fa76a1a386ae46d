/*
 * Supplies the login screen's bindings: a gated view, REST APIs created from two named REST
 * clients, a watermark controller, and the presenter assembled from all of them. Every method is
 * LoginScreenScope, so within one component each object is made once and shared. For example, the
 * presenter and the watermark controller receive the same watermark-related objects rather than
 * separate copies.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.login.LoginScreenPresenter;
import com.dorrora.android.ui.screens.login.LoginScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class LoginScreenModule {
    @LoginScreenScope
    @Provides
    public LoginScreenPresenter provideLoginScreenPresenter(LoginScreenPresenter.View view,
                                                     AuthorisationController authorisationController,
                                                     SessionController sessionController,
                                                     UserPersistence userPersistence,
                                                     UserApi userApi,
                                                     FeaturesApi featuresApi,
                                                     UserSettings userSettings,
                                                     WatermarkController watermarkController,
                                                     FileStorage fileStorage,
                                                     MixpanelController mixpanelController) {
        return new LoginScreenPresenterImpl(view, authorisationController, sessionController, userPersistence, userApi, featuresApi, userSettings, watermarkController, fileStorage, mixpanelController);
    }

    @LoginScreenScope
    @Provides
    LoginScreenPresenter.View provideGatedView() {
        return GatedView.generateGatedView(LoginScreenPresenter.View.class);
    }

    @LoginScreenScope
    @Provides
    UserApi provideUserService(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(UserApi.class);
    }

    @LoginScreenScope
    @Provides
    WatermarkApi provideWatermarkApi(@Named("binaryRestClient") RestClient restClient) {
        return restClient.create(WatermarkApi.class);
    }

    @LoginScreenScope
    @Provides
    WatermarkController provideWatermarkController(FileStorage fileStorage, UserPersistence userPersistence, WatermarkApi watermarkApi) {
        return new WatermarkController(fileStorage, userPersistence, watermarkApi);
    }

    @LoginScreenScope
    @Provides
    FeaturesApi provideFeaturesApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(FeaturesApi.class);
    }
}
