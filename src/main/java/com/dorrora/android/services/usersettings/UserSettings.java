/*
 * Keeps one UserSetting object in memory as the source of every screen preference and mirrors it
 * to Preferences as JSON. loadSettings has to run before any other getter or setter, since
 * userSetting starts null and each of them dereferences it. Each setter changes one field and
 * immediately rewrites the whole object through persistSettings. The getters replace unset values
 * with a fixed default. clearSettings drops the stored JSON and starts over from an empty object.
 */
package com.dorrora.android.services.usersettings;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrora.android.data.api.dorrora.v2.contacts.ContactFilter;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.ui.screens.camerarecorder.VideoResolution;
import com.dorrora.android.ui.screens.landingpage.PageLayoutFilter;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.scripts.list.ScriptFilter;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class UserSettings {

    private final Preferences preferences;
    private final ObjectMapper objectMapper;

    private UserSetting userSetting;

    public UserSettings(@NonNull final Preferences preferences,
                        @NonNull final ObjectMapper objectMapper) {
        this.preferences = Validate.notNull(preferences);
        this.objectMapper = Validate.notNull(objectMapper);
    }

    /**
     * If decoding throws IOException, userSetting keeps whatever it held before, which is null on
     * the first call.
     */
    public void loadSettings() {
        try {
            userSetting = objectMapper.readValue(preferences.getUserUserSettings(), UserSetting.class);
        } catch (IOException e) {
            Timber.e("Could not deserialise UserSetting object");
        }
    }

    public void setSelectedNavigationTab(NavigationTab tab) {
        userSetting.setSelectedNavTab(tab);
        persistSettings();
    }

    /**
     * A stored ACTIVITIES tab is never returned: it and an unset tab both come back as LIBRARY,
     * while any other saved tab passes through.
     */
    public NavigationTab getSelectedNavigationTab() {
        NavigationTab selectedNavTab = userSetting.getSelectedNavTab();
        if (selectedNavTab == null || selectedNavTab.equals(NavigationTab.ACTIVITIES)){
            return NavigationTab.LIBRARY;
        }
        return selectedNavTab;
    }

    public void setContactFilter(ContactFilter filter) {
        userSetting.setContactFilter(filter);
        persistSettings();
    }

    public ContactFilter getContactFilter() {
        ContactFilter contactFilter = userSetting.getContactFilter();
        // An unset value falls back to MY; the page layout, video and script getters follow the
        // same pattern with ALL, SAVED and MY.
        if(contactFilter == null) {
            return ContactFilter.MY;
        }
        return contactFilter;
    }

    public void setPageLayout(PageLayoutFilter filter) {
        userSetting.setPageLayoutFilter(filter);
        persistSettings();
    }

    public PageLayoutFilter getPageLayout() {
        PageLayoutFilter pageLayoutFilter = userSetting.getPageLayoutFilter();
        if(pageLayoutFilter == null) {
            return PageLayoutFilter.ALL;
        }
        return pageLayoutFilter;
    }

    public void setVideoFilter(VideoFilter filter) {
        userSetting.setVideoFilter(filter);
        persistSettings();
    }

    public VideoFilter getVideoFilter() {
        VideoFilter videoFilter = userSetting.getVideoFilter();
        if(videoFilter == null) {
            return VideoFilter.SAVED;
        }
        return videoFilter;
    }

    public void setScriptFilter(ScriptFilter filter) {
        userSetting.setScriptFilter(filter);
        persistSettings();
    }

    public ScriptFilter getScriptFilter() {
        ScriptFilter scriptFilter = userSetting.getScriptFilter();
        if(scriptFilter == null) {
            return ScriptFilter.MY;
        }
        return scriptFilter;
    }

    public void setSelectedOverlayPosition(int position) {
        userSetting.setSelectedOverlayPosition(position);
        persistSettings();
    }

    /**
     * Returns 0 when the position was never set, since the field is a plain int.
     */
    public int getSelectedOverlayPosition() {
        return userSetting.getSelectedOverlayPosition();
    }

    public void setFeedTeamIndex(int position) {
        userSetting.setFeedTeamIndex(position);
        persistSettings();
    }

    public int getFeedTeamIndex() {
        return userSetting.getFeedTeamIndex();
    }

    /**
     * Serialises the whole UserSetting, not just the changed field. On failure the change stays in
     * memory only and the previous JSON remains stored.
     */
    private void persistSettings() {
        try {
            String serialisedUserSettings = objectMapper.writeValueAsString(userSetting);
            preferences.setUserSettings(serialisedUserSettings);
        } catch (JsonProcessingException e) {
            Timber.e("Could not serialise UserSetting object");
        }
    }

    public void clearSettings() {
        // The stored JSON is cleared and userSetting starts again from empty values.
        preferences.setUserSettings(null);
        try {
            // Parsing "{}" yields a fresh object with null fields and zero ints, so afterwards the
            // getters give LIBRARY, MY, ALL, SAVED, MY, 0, 0 and a null video size.
            userSetting = objectMapper.readValue("{}", UserSetting.class);
        } catch (IOException e) {
            Timber.e("Could not deserialise UserSetting object");
        }
    }

    public void setVideoSize(VideoResolution videoSize) {
        userSetting.setVideoSize(videoSize);
        persistSettings();
    }

    /**
     * No default is applied here, so null is returned until setVideoSize has been called.
     */
    public VideoResolution getVideoSize() {
        return userSetting.getVideoSize();
    }
}
