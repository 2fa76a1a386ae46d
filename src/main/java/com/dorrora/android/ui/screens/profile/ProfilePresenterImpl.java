/*
 * Loads the signed-in user's profile into the view and refreshes it from the server. The
 * constructor hands the stored user's name, phone, email and a device note to the chat SDK, and
 * attachView fills the view from the stored user. refresh chains user info, feature flags and
 * watermark downloads, saves each result, and ends with a licence check. UserPersistence is the
 * shared state: each step reads the user back from it instead of passing it along, so saveUserInfo
 * must run before the later stages.
 */
package com.dorrora.android.ui.screens.profile;

import android.os.Build;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.user.Logo;
import com.dorrora.android.api.path.user.User;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class ProfilePresenterImpl extends BasePresenter<ProfilePresenter.View> implements ProfilePresenter {

    private final NetworkMonitor networkMonitor;
    private final FeaturesApi featuresApi;
    private final UserPersistence userPersistence;
    private final UserApi userApi;
    private final WatermarkController watermarkController;
    private final SessionController sessionController;
    private final FileStorage fileStorage;
    /**
     * The same view the base class receives; callbacks go through this field directly.
     */
    final ProfilePresenter.View view;
    final NavigationScreenPresenter navigationScreenPresenter;

    public ProfilePresenterImpl(
            @NonNull ProfilePresenter.View view,
            @NonNull final SessionController sessionController,
            @NonNull final NetworkMonitor networkMonitor,
            @NonNull final NavigationScreenPresenter navigationScreenPresenter,
            @NonNull final UserApi userApi,
            FeaturesApi featuresApi,
            @NonNull final UserPersistence userPersistence,
            @NonNull final WatermarkController watermarkController,
            @NonNull final FileStorage fileStorage) {
        // The cast requires the view to also implement GatedView, or construction fails with
        // ClassCastException.
        super((GatedView) view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.featuresApi = featuresApi;
        this.userPersistence = Validate.notNull(userPersistence);
        this.navigationScreenPresenter = Validate.notNull(navigationScreenPresenter);
        this.userApi = Validate.notNull(userApi);
        this.view = Validate.notNull(view);
        this.sessionController = Validate.notNull(sessionController);
        this.watermarkController = Validate.notNull(watermarkController);
        this.fileStorage = Validate.notNull(fileStorage);

        // Requires stored user info; it is read once here, so the chat details reflect the user as
        // of construction.
        User userInfo = userPersistence.getUserInfo().getUser();
        // A null phone becomes an empty string, and the note joins the Android version and device
        // name, such as "Android SDK: 29 (10), device: ABC PAD ".
        VisitorInfo visitorInfo = new VisitorInfo.Builder()
                .name(getUserFullName(userInfo.getFirstName(), userInfo.getLastName()))
                .phoneNumber(userInfo.getPhoneNumber() == null ? "" : userInfo.getPhoneNumber())
                .email(userInfo.getEmail())
                .note(String.format("%s, device: %s ", getAndroidVersion(), getDeviceName()))
                .build();
        ZopimChat.setVisitorInfo(visitorInfo);
    }

    /**
     * Example: SDK_INT 29 with RELEASE "10" gives "Android SDK: 29 (10)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release +")";
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "abc" with model "abc Pad" gives "ABC PAD",
        // while model "Pad 2" gives "ABC Pad 2".
        if (model.startsWith(manufacturer)) {
            return model.toUpperCase();
        } else {
            return manufacturer.toUpperCase() + " " + model;
        }
    }

    private String getUserFullName(String firstName, String lastName) {
        // Missing parts are dropped: first "A" alone gives "A", first "A" and last "B" give "A B",
        // and neither gives "Anonymous".
        if (firstName == null && lastName == null) return "Anonymous";
        if (firstName == null) return lastName;
        if (lastName == null) return firstName;
        else return String.format("%s %s", firstName, lastName);
    }


    @Override public void attachView(final View view) {
        super.attachView(view);
        // Filling the screen right after attaching shows the stored data at once, without waiting
        // for a refresh.
        this.populateScreen();
    }

    @Override
    public void logout() {
        // The session is stopped before navigating, so the login screen starts without an active
        // session.
        this.sessionController.stopSession();
        this.view.doLogout();
    }

    @Override
    public void refresh() {
        // When offline, the error is shown through the navigation presenter and no request is
        // made.
        if (!this.networkMonitor.isDeviceOnline()) {
            this.navigationScreenPresenter.onShowError("No internet connection");
            return;
        }

        // Runs user info, then features, then watermark downloads; a failure at any stage skips
        // the later stages and ends in the subscriber's onError. The loading dialog opens on
        // subscribe and is hidden when the user request finishes, before features and watermarks
        // load.
        registerDisposable(
                this.userApi.getUserInfo()
                        .doOnSubscribe(disposable -> view.showLoading(true))
                        .doOnSuccess(userInfo -> {
                            // Saved before populateScreen and the later stages, all of which read
                            // the user back from persistence.
                            this.userPersistence.saveUserInfo(userInfo);
                            populateScreen();
                        })
                        .doOnError(throwable -> {
                            Timber.d(throwable, "Error getting user info");
                        })
                        .doAfterTerminate(() -> view.showLoading(false))
                        .flatMap(userInfo -> featuresApi.getFeatures()
                                .doOnSuccess(features -> userPersistence.saveFeatures(features))
                                .doOnError(throwable -> {
                                    // Only logged here; the error still flows on to the
                                    // subscriber's onError.
                                    Timber.e(throwable, "Features request error");
                                })
                        )
                        .flatMap(features -> {
                            // Reads the user that was just saved, because the lambda's argument is
                            // the features result.
                            User currentUser = this.userPersistence.getUserInfo().getUser();
                            List<Logo> watermarkLogos = currentUser.getGroup().getWatermarks();
                            List<String> watermarks = new ArrayList<>();
                            // A null watermark list becomes an empty URL list rather than a
                            // failure.
                            if (watermarkLogos != null) {
                                for (Logo logo : watermarkLogos) {
                                    watermarks.add(logo.getUrl());
                                }
                            }

                            // The listener drives the download dialog: each file reports its
                            // current index and the total, and completion hides it. toList gathers
                            // everything emitted into one result for the subscriber.
                            return watermarkController.downloadWatermarks(watermarks, currentUser.getId(), new WatermarkController.WatermarkDownloadListener() {
                                @Override
                                public void onError(String error) {
                                    // The subscriber's onError reports the failure.
                                }

                                @Override
                                public void currentDownload(int current, int total) {
                                    view.showDownloading(current, total, true);
                                }

                                @Override
                                public void onComplete() {
                                    view.showDownloading(0, 0, false);
                                }
                            }).toList();
                        })
                        .subscribe(new RestEventBiConsumer<Object, Throwable>() {
                            @Override
                            public void onSuccess(@NonNull Object o) {
                                User user = userPersistence.getUserInfo().getUser();
                                // Uses the freshly saved user: only a user with no licence object
                                // and isLicensed false gets the expired dialog, after the loading
                                // dialog is closed.
                                if (user != null && user.getLicense() == null && !user.isLicensed()) {
                                    view.showLoading(false);
                                    view.showLicenceExpired();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                Timber.d(throwable, "Error getting user info");
                                // Hides the loading dialog in case the failure came before it
                                // closed, then shows a generic error.
                                view.showLoading(false);
                                navigationScreenPresenter.onShowError("Error updating user info");
                            }
                        })
        );

    }

    private void populateScreen() {
        // Requires stored user info; if the first or last name is missing, showName(null) is
        // passed and the name row gets no value.
        final User userInfo = userPersistence.getUserInfo().getUser();
        final String firstName = userInfo.getFirstName();
        final String lastName = userInfo.getLastName();

        if (firstName != null && lastName != null) {
            view.showName(String.format("%s %s".trim(), firstName, lastName));
        } else {
            view.showName(null);
        }

        view.showCompany(userInfo.getCompany());
        view.showEmail(userInfo.getEmail());
        view.showPhone(userInfo.getPhoneNumber());
        view.showIsAdmin(userInfo.isAdmin());
        view.linkedToSFDC(userInfo.isSfUser());

        view.showVersion("4.2.1");
    }

    @Override
    public void setHelpTips(final boolean enabled) {
    }

}
