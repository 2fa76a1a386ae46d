package com.dorrora.android.controllers;

import android.content.Context;

import com.dorrora.android.api.path.oauth.OauthToken;
import com.dorrora.android.api.path.user.User;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;

/**
 * Owns the signed-in state: the OAuth tokens in Preferences, and what runs while a user is signed
 * in (the upload scheduler and the analytics profile).
 */
public class SessionController {

    private final Preferences preferences;
    private final UserPersistence userPersistence;
    private final UserSettings userSettings;
    private final UploadScheduler uploadScheduler;
    private final MixpanelController mixpanelController;

    public SessionController(Context context,
                             Preferences preferences,
                             UserPersistence userPersistence,
                             UserSettings userSettings,
                             UploadScheduler uploadScheduler,
                             MixpanelController mixpanelController) {
        this.preferences = preferences;
        this.userPersistence = userPersistence;
        this.userSettings = userSettings;
        this.uploadScheduler = uploadScheduler;
        this.mixpanelController = mixpanelController;
    }

    /**
     * @return the stored access token, or null when no user is signed in
     */
    public String getAccessToken() {
        return preferences.getAccessToken();
    }

    public String getRefreshToken() {
        return preferences.getRefreshToken();
    }

    public void updateOAuthToken(OauthToken oauthToken) {
        preferences.setAccessToken(oauthToken.getAccessToken());
        preferences.setRefreshToken(oauthToken.getRefreshToken());
    }

    /**
     * Called once the user info is stored. Both callers may start a session without a stored
     * user; then there is nobody to upload for or to profile.
     */
    public void startSession() {
        UserInfo userInfo = userPersistence.getUserInfo();
        if (userInfo == null || userInfo.getUser() == null) {
            return;
        }
        User user = userInfo.getUser();
        mixpanelController.setProfile(user);
        uploadScheduler.start();
    }

    /**
     * Forgets the tokens, the stored user and the user's settings, and stops uploading.
     */
    public void stopSession() {
        uploadScheduler.stop();
        mixpanelController.userLoggedOut();
        mixpanelController.clear();
        preferences.setAccessToken(null);
        preferences.setRefreshToken(null);
        userPersistence.clearUser();
        userSettings.clearSettings();
    }
}
