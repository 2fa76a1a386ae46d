/*
 * Keeps the signed-in user's UserInfo and Features in memory and also stores them as JSON strings
 * in Preferences, using the shared ObjectMapper for each conversion. Each save method updates the
 * in-memory copy first and then writes the JSON. Each getter reads and decodes the stored JSON
 * only while its cached copy is null. clearUser wipes both stored strings and both caches, and
 * showFeed works from whichever UserInfo getUserInfo yields.
 */
package com.dorrora.android.services.userpersistence;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrora.android.api.path.features.Features;
import com.dorrora.android.api.path.user.License;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.data.persistence.prefs.Preferences;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class UserPersistence {

    private final Preferences preferences;
    private final ObjectMapper objectMapper;

    private UserInfo userInfo;

    private Features features;

    public UserPersistence(@NonNull final Preferences preferences,
                           @NonNull final ObjectMapper objectMapper) {
        this.preferences = Validate.notNull(preferences);
        this.objectMapper = Validate.notNull(objectMapper);
    }

    /**
     * The cache is set before serialising, so if Jackson fails, memory holds the new value while
     * the stored JSON keeps the previous one.
     */
    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        try {
            String serialisedUserInfo = objectMapper.writeValueAsString(userInfo);
            preferences.setUser(serialisedUserInfo);
        } catch (JsonProcessingException e) {
            Timber.e("Could not serialise UserInfo object");
        }
    }

    /**
     * A failed read leaves the cache null, so null is returned and the stored JSON is tried again
     * on the next call.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                userInfo = objectMapper.readValue(preferences.getUser(), UserInfo.class);
            } catch (IOException e) {
                Timber.e("Could not deserialise UserInfo object");
            }
        }
        return userInfo;
    }

    public void saveFeatures(Features features) {
        this.features = features;
        try {
            String serialisedFeatures = objectMapper.writeValueAsString(features);
            preferences.setFeatures(serialisedFeatures);
        } catch (JsonProcessingException e) {
            Timber.e("Could not serialise Features object");
        }
    }

    public Features getFeatures() {
        if (features == null) {
            try {
                features = objectMapper.readValue(preferences.getFeatures(), Features.class);
            } catch (IOException e) {
                Timber.e("Could not deserialise Features object");
            }
        }
        return features;
    }

    public void clearUser() {
        preferences.setUser(null);
        preferences.setFeatures(null);
        userInfo = null;
        features = null;
    }

    /**
     * Only a license whose tier equals "professional" counts, so a user with no license is treated
     * as non-professional.
     */
    private boolean isProfessional() {
        License license = getUserInfo().getUser().getLicense();
        return (license != null && "professional".equals(license.getTier()));
    }

    // The feed is shown to non-professional users who belong to a group
    public boolean showFeed() {
        // For example, tier "professional" gives false whatever the group; any other tier with
        // group id 7 gives true; any tier with a null group id gives false.
        return (!isProfessional() && getUserInfo().getUser().getGroupId() != null);
    }
}
