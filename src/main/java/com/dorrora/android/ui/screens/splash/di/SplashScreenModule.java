/*
 * Supplies the splash screen's presenter and the objects only this screen owns: a View from
 * GatedView, a RepeaterService, a TimerService and a UserApi made from the named REST client. Each
 * method carries SplashScreenScope, and the component caches each one with DoubleCheck.
 */
package com.dorrora.android.ui.screens.splash.di;

import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.repeater.RepeaterService;
import com.dorrora.android.services.timer.TimerService;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.splash.SplashScreenPresenter;
import com.dorrora.android.ui.screens.splash.SplashScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class SplashScreenModule {

    /**
     * Only wires the nine dependencies into SplashScreenPresenterImpl. The network monitor,
     * session controller, persistence, settings and preferences arrive from the AppComponent, not
     * from this module.
     */
    @SplashScreenScope
    @Provides
    public SplashScreenPresenter provideSplashScreenPresenter(SplashScreenPresenter.View view, NetworkMonitor networkMonitor, RepeaterService repeaterService, TimerService timerService, SessionController sessionController, UserApi userService, UserPersistence userPersistence, UserSettings userSettings, Preferences preferences) {
        return new SplashScreenPresenterImpl(view, networkMonitor, repeaterService, timerService, sessionController, userService, userPersistence, userSettings, preferences);
    }

    @SplashScreenScope
    @Provides
    public SplashScreenPresenter.View provideGatedView() {
        // Built from the interface type alone with no constructor state, which lets build fall
        // back to a default module instance.
        return GatedView.generateGatedView(SplashScreenPresenter.View.class);
    }

    @SplashScreenScope
    @Provides
    public RepeaterService provideRepeaterService() {
        return new RepeaterService();
    }

    @SplashScreenScope
    @Provides
    public TimerService provideTimerService() {
        return new TimerService();
    }

    @SplashScreenScope
    @Provides
    UserApi provideUserService(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(UserApi.class);
    }
}
