/*
 * Stores app settings as strings in one private SharedPreferences file, each under its Key
 * constant's name. Every setter goes through putString and every getter through getString, which
 * returns a per-setting default when nothing is stored. The defaults are the production endpoint,
 * null for the tokens and app version, the text of an empty JSON object for user, features and
 * user settings, and an empty JSON array for drafts.
 */
package com.dorrora.android.data.persistence.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrora.android.api.endpoint.Endpoint;

public class Preferences {

    private static final String SHARED_PREFERENCE_NAME = "com.dorrora.android";

    private SharedPreferences preferences;

    public Preferences(Context context) {
        this.preferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void setEndpoint(String value) {
        putString(Key.ENDPOINT, value);
    }

    public String getEndpoint() {
        return getString(Key.ENDPOINT, Endpoint.DORRORA_PRODUCTION.getEndpoint());
    }

    public void setAccessToken(String value) {
        putString(Key.ACCESS_TOKEN, value);
    }

    public String getAccessToken() {
        return getString(Key.ACCESS_TOKEN, null);
    }

    public void setRefreshToken(String value) {
        putString(Key.REFRESH_TOKEN, value);
    }

    public String getRefreshToken() {
        return getString(Key.REFRESH_TOKEN, null);
    }

    public void setUser(String value) {
        putString(Key.USER, value);
    }

    public String getUser() {
        return getString(Key.USER, "{}");
    }

    public void setFeatures(String value) {
        putString(Key.FEATURES, value);
    }

    public String getFeatures() {
        return getString(Key.FEATURES, "{}");
    }

    public void setUserSettings(String value) {
        putString(Key.USER_SETTINGS, value);
    }

    public String getUserUserSettings() {
        return getString(Key.USER_SETTINGS, "{}");
    }

    public void setDrafts(String value) {
        putString(Key.DRAFTS, value);
    }

    public String getDrafts() {
        return getString(Key.DRAFTS, "[]");
    }

    public void setAppVersion(String value) {
        putString(Key.APP_VERSION, value);
    }

    public String getAppVersion() {
        return getString(Key.APP_VERSION, null);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * getter called right after a setter already sees the new value.
     */
    private void putString(Key key, String value) {
        preferences.edit().putString(key.name(), value).apply();
    }

    private String getString(Key key, String defValue) {
        return preferences.getString(key.name(), defValue);
    }

    /**
     * Values are stored under name(), so renaming a constant leaves anything saved under the old
     * name unreadable through these accessors.
     */
    private enum Key {

        UDID,
        ENDPOINT,
        ACCESS_TOKEN,
        REFRESH_TOKEN,
        USER,
        USER_SETTINGS,
        DRAFTS,
        APP_VERSION,
        FEATURES,

    }
}
