/*
 * Drives the login screen: it shows the authorisation login page, turns the callback URL into a
 * login code, then runs one reactive chain that exchanges the code for an OAuth token, fetches and
 * stores user info and features, downloads the user's group watermarks, and finally starts the
 * session or reports an expired licence. Each step starts only after the previous one succeeds.
 * Later steps read what earlier steps saved in UserPersistence, so the order of the flatMaps
 * matters. The subscription is registered with the base presenter.
 */
package com.dorrora.android.ui.screens.login;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.user.Logo;
import com.dorrora.android.api.path.user.User;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class LoginScreenPresenterImpl extends BasePresenter<LoginScreenPresenter.View> implements LoginScreenPresenter {
    /**
     * Kept as a separate field so the callbacks below can call the view directly; the same object
     * also goes to the base presenter, cast to GatedView.
     */
    final LoginScreenPresenter.View view;

    private final AuthorisationController authorisationController;
    private final SessionController sessionController;
    private final UserPersistence userPersistence;
    private final UserApi userApi;
    private final FeaturesApi featuresApi;
    private final UserSettings userSettings;
    private final WatermarkController watermarkController;
    private final FileStorage fileStorage;
    private final MixpanelController mixpanelController;

    /**
     * Every collaborator except featuresApi goes through Validate.notNull, which throws
     * NullPointerException on null, so a missing dependency fails here rather than partway through
     * a login.
     */
    public LoginScreenPresenterImpl(@NonNull LoginScreenPresenter.View view,
                             @NonNull AuthorisationController authorisationController,
                             @NonNull SessionController sessionController,
                             @NonNull UserPersistence userPersistence,
                             @NonNull UserApi userApi,
                             FeaturesApi featuresApi,
                             @NonNull UserSettings userSettings,
                             @NonNull WatermarkController watermarkController,
                             @NonNull FileStorage fileStorage,
                             @NonNull MixpanelController mixpanelController) {
        // The base presenter takes a GatedView, so the view passed in must also implement
        // GatedView or this cast throws ClassCastException.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.authorisationController = Validate.notNull(authorisationController);
        this.sessionController = Validate.notNull(sessionController);
        this.userPersistence = Validate.notNull(userPersistence);
        this.userApi = Validate.notNull(userApi);
        this.featuresApi = featuresApi;
        this.userSettings = Validate.notNull(userSettings);
        this.watermarkController = Validate.notNull(watermarkController);
        this.fileStorage = Validate.notNull(fileStorage);
        this.mixpanelController = Validate.notNull(mixpanelController);
    }

    @Override
    public void destroy() {
        // Runs the base teardown first, then flushes the analytics controller.
        super.destroy();
        mixpanelController.flush();
    }

    @Override
    public void onInitialise() {
        // The analytics controller is reset before the login page is requested, so every fresh
        // showing of this screen starts from a reset state.
        mixpanelController.reset();
        view.showLoginPage(authorisationController.getLoginUrl());
    }

    @Override
    public void onWebPageLoadingStarted() {
        // Loading-dialog visibility simply follows the web page's start and finish callbacks.
        view.showLoadingDialog(true);
    }

    @Override
    public void onWebPageLoadingFinished() {
        view.showLoadingDialog(false);
    }

    @Override
    public void onCallbackUrlReceived(String callbackUrl) {
        // A null code means nothing usable was found in the callback URL; the user sees an error
        // and no network request is made.
        String loginCode = authorisationController.extractLoginCode(callbackUrl);
        if (loginCode == null) {
            view.showLoginError("Error getting login code");
        } else {
            registerDisposable(
                    authorisationController.requestAccessToken(loginCode)
                            .doOnSuccess(oAuthToken -> {
                                Timber.d("Got oauth token");

                                // The file cache is cleared as soon as a token arrives, before any
                                // user data is fetched for the new login.
                                fileStorage.deleteCache();

                                // Update the OAuthToken
                                sessionController.updateOAuthToken(oAuthToken);
                            })
                            .doOnError(throwable -> {
                                // doOnError only adds a side effect; the error still propagates,
                                // skips every later flatMap and reaches the subscriber's onError.
                                Timber.e(throwable, "Token request error");
                                view.showLoginError("Error requesting token");
                            })
                            .flatMap(oAuthToken -> {
                                // The emitted token is not used here; the user-info request simply
                                // runs after the token has been stored in the session controller.
                                return userApi.getUserInfo()
                                        .doOnSuccess(userInfo -> {
                                            // Update the UserInfo
                                            userPersistence.saveUserInfo(userInfo);

                                            // Update settings
                                            userSettings.loadSettings();
                                        })
                                        .doOnError(throwable -> {
                                            Timber.e(throwable, "User info request error");
                                            view.showLoginError("Error requesting user information");
                                        });
                            })
                            .flatMap(userInfo -> {
                                // The emitted user info is ignored; features are fetched only once
                                // user info has been saved and the settings loaded.
                                return featuresApi.getFeatures()
                                        .doOnSuccess(featuresResponse -> {
                                            // Update features
                                            userPersistence.saveFeatures(featuresResponse);
                                        })
                                        .doOnError(throwable -> {
                                            Timber.e(throwable, "Features request error");
                                            view.showLoginError("Error requesting features information");
                                        });
                            })
                            .flatMap(features -> {
                                // The user is read back from persistence, where the user-info step
                                // saved it, rather than taken from the chain's value.
                                User user = userPersistence.getUserInfo().getUser();
                                List<Logo> watermarks = user.getGroup().getWatermarks();

                                List<String> watermarksUrls = new ArrayList<>();
                                // A null watermark list yields an empty URL list; a group with two
                                // logos yields their two URLs in the same order.
                                if (watermarks != null) {
                                    for (Logo logo : watermarks) {
                                        watermarksUrls.add(logo.getUrl());
                                    }
                                }

                                // The listener reports progress as (current, total) with the
                                // download indicator shown, and onComplete hides it with 0, 0,
                                // false. toList gathers the download stream into one list, so the
                                // chain ends in a single value for the subscriber.
                                return watermarkController.downloadWatermarks(watermarksUrls, user.getId(), new WatermarkController.WatermarkDownloadListener() {
                                    @Override
                                    public void onError(String errorString) {
                                        view.showLoginError(errorString);
                                    }

                                    @Override
                                    public void currentDownload(int currentNumber, int total) {
                                        view.showDownloading(currentNumber, total, true);
                                    }

                                    @Override
                                    public void onComplete() {
                                        view.showDownloading(0, 0, false);
                                    }
                                }).toList();
                            })
                            .subscribe(new RestEventBiConsumer<Object, Throwable>() {
                                @Override
                                public void onSuccess(Object result) {
                                    User user = userPersistence.getUserInfo().getUser();

                                    // The session starts when the user is null, has a licence
                                    // object, or reports isLicensed. Only a non-null user with no
                                    // licence and isLicensed false gets the licence-expired
                                    // screen.
                                    if (user == null || user.getLicense() != null || user.isLicensed()) {
                                        // Finalise the login process
                                        sessionController.startSession();
                                        view.onLoginSuccessful();
                                    } else {
                                        view.showLicenceExpired();
                                    }
                                }

                                @Override
                                public void onError(Throwable error) {
                                    // Any failure in the chain ends here with a generic message,
                                    // shown in addition to the step-specific message from the
                                    // failing step's doOnError.
                                    view.showLoginError("Error logging in");
                                }
                            })
            );
        }
    }
}
