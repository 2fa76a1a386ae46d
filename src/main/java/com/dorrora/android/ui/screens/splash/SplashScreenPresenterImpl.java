/*
 * Drives the splash screen. The constructor starts a logo-flip repeater and a splash timer on the
 * computation scheduler, and both deliver on the main thread. initialise, called from the
 * activity's onCreate, resets or restores the session and records whether an access token exists.
 * When the timer fires, timerEnded chooses the next step from connectivity and that flag: the
 * network message, the login screen, or a user-info request whose result decides between login and
 * the library. The isLoggedIn and logoFlipped fields are shared between these callbacks.
 */
package com.dorrora.android.ui.screens.splash;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.user.User;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.repeater.RepeaterService;
import com.dorrora.android.services.timer.TimerService;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.rollbar.android.Rollbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import timber.log.Timber;

/**
 * Provides presenter logic to manage the {@link com.dorrora.android.ui.screens.splash.SplashScreenActivity}
 */
public class SplashScreenPresenterImpl extends BasePresenter<SplashScreenPresenter.View>
        implements SplashScreenPresenter {
    private final SplashScreenPresenter.View view;
    private final Preferences preferences;

    /**
     * The 3000 value is passed to both the repeater and the splash timer, so changing it changes
     * the flip animation and the splash duration together.
     */
    private static final int LOGO_FLIP_DELAY = 200;
    private static final int LOGO_FLIP_TIME_OUT = 3000;

    private final SessionController sessionController;
    private final UserApi userApi;
    private final UserPersistence userPersistence;
    private final UserSettings userSettings;
    private final NetworkMonitor networkMonitor;

    /**
     * Set by initialise and read when the splash timer ends; if the timer ended before initialise
     * ran, it would still be false and lead to the login screen.
     */
    private boolean isLoggedIn;
    /**
     * Toggled after each repeater tick, so successive ticks alternate between unflipped, flipped
     * and unflipped.
     */
    private boolean logoFlipped;

    /**
     * Constructor. Initialize instance variables and start the logo flip and splash timers.
     *
     * @param view                    The view interface
     * @param networkMonitor          The network monitor used to check connectivity
     * @param repeaterService         The repeater service driving the logo flip
     * @param timerService            The timer service ending the splash screen
     * @param sessionController       The session controller service (this is to handle state session info)
     * @param userApi                 The user api to retrieve user settings from the server
     * @param userPersistence         The user persistence service to store user settings
     * @param userSettings            The user settings service
     * @param preferences             The application preferences
     */
    public SplashScreenPresenterImpl(@NonNull SplashScreenPresenter.View view, @NonNull NetworkMonitor networkMonitor, @NonNull RepeaterService repeaterService,
                                     @NonNull TimerService timerService, @NonNull SessionController sessionController,
                                     @NonNull UserApi userApi, @NonNull UserPersistence userPersistence,
                                     @NonNull UserSettings userSettings, @NonNull Preferences preferences) {
        // Because of this cast, the injected view must be a GatedView, or construction fails with
        // a ClassCastException.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.sessionController = Validate.notNull(sessionController);
        this.userApi = Validate.notNull(userApi);
        this.userPersistence = Validate.notNull(userPersistence);
        this.userSettings = Validate.notNull(userSettings);
        this.preferences = Validate.notNull(preferences);

        final SplashScreenPresenterImpl self = this;

        // The timers start here, during construction, not in initialise.
        Disposable logoFlipDelayDisposable = repeaterService.timedRepeater(LOGO_FLIP_DELAY, LOGO_FLIP_TIME_OUT)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The current value is shown before it is toggled, so the first
                                // tick shows the normal logo.
                                self.view.showFlippedImage(logoFlipped);
                                logoFlipped = !logoFlipped;
                            }
                        }
                )
                .subscribe(
                        Functions.emptyConsumer(),
                        throwable -> Timber.e(throwable));

        Disposable splashTimerDisposable = timerService.timer(LOGO_FLIP_TIME_OUT)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<Long>() {
                            @Override
                            public void accept(Long result) throws Exception {
                                timerEnded();
                            }
                        }
                )
                .subscribe(
                        Functions.emptyConsumer(),
                        throwable -> Timber.e(throwable));

        // Both are registered with the base presenter, like the user-info request in
        // updateUserSettings.
        registerDisposable(logoFlipDelayDisposable);
        registerDisposable(splashTimerDisposable);

    }

    @Override
    public void initialise() {

        // A stored version that differs from the literal, including no stored version at all,
        // causes the version to be saved and the session stopped; a matching version loads the
        // saved user settings instead. The logged-in check below runs afterwards, so it sees the
        // session after any stop.
        if(!StringUtils.equals(preferences.getAppVersion(), "4.2.1")){
            preferences.setAppVersion("4.2.1");
            sessionController.stopSession();
        } else {
            userSettings.loadSettings();
        }

        // Set isLoggedIn state
        isLoggedIn = sessionController.getAccessToken() != null;
        setVersionNumber();
    }

    private void timerEnded(){
        // For example, offline shows the network message whatever the login state; online with a
        // token fetches user info; online without a token goes straight to login.
        if(networkMonitor.isDeviceOnline()) {

            if (isLoggedIn) {
                updateUserSettings();
            } else {
                view.showLoginScreen();
            }

        } else {
            view.showNetworkConnectionMessage();
        }

    }

    private void updateUserSettings() {
        registerDisposable(
                userApi.getUserInfo()
                        .doOnSuccess(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                User user = userInfo.getUser();

                                // A user with no license object and isLicensed false counts as
                                // unlicensed: Rollbar person data is cleared, the session is
                                // stopped and login is shown. Every other result, including a null
                                // user, takes the else branch.
                                if( user != null && user.getLicense() == null && !user.isLicensed()){
                                    if(Rollbar.instance() != null){
                                        Rollbar.instance().clearPersonData();
                                    }
                                    sessionController.stopSession();
                                    view.showLoginScreen();
                                } else {
                                    if(Rollbar.instance() != null) {
                                        Rollbar.instance().setPersonData(user.getId(),
                                                getFullUserName(user.getFirstName(), user.getLastName()), user.getEmail());
                                    }
                                    // User info is saved and the session is started before the
                                    // library screen is requested.
                                    userPersistence.saveUserInfo(userInfo);
                                    sessionController.startSession();
                                    view.showLibraryScreen();
                                }
                            }
                        })
                        .subscribe(new RestEventBiConsumer<UserInfo, Throwable>() {
                            @Override
                            public void onError(Throwable throwable) {
                                Timber.e(throwable, "Could not update user settings");
                            }
                        })
        );
    }

    /**
     * Joins the parts that are present: ("A", "B") gives "A B", ("A", null) gives "A", (null, "B")
     * gives "B", and two nulls give null.
     */
    private String getFullUserName(String firstName, String lastName){

        if(firstName == null && lastName != null) {
            return lastName;
        } else  if(firstName != null && lastName == null) {
            return firstName;
        } else if(firstName != null && lastName != null){
            return String.format("%s %s", firstName, lastName);
        }

        return null;
    }

    private void setVersionNumber() {
    }

}
