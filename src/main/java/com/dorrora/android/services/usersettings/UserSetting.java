/*
 * Plain mutable holder for one user's screen choices, which UserSettings turns to and from a
 * single JSON string with Jackson. It has no logic, and every field starts as null or 0.
 */
package com.dorrora.android.services.usersettings;

import com.dorrora.android.data.api.dorrora.v2.contacts.ContactFilter;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.ui.screens.camerarecorder.VideoResolution;
import com.dorrora.android.ui.screens.landingpage.PageLayoutFilter;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.scripts.list.ScriptFilter;

public class UserSetting {

    private NavigationTab navigationTab;
    /**
     * The enum-typed fields stay null when they are absent from the stored JSON, and UserSettings
     * substitutes a default on read for each of them except videoSize.
     */
    private ContactFilter contactFilter;
    private PageLayoutFilter pageLayoutFilter;
    private VideoFilter videoFilter;
    private ScriptFilter scriptFilter;
    /**
     * Both int fields read 0 when never set or when the JSON lacks them, and no range is checked
     * here.
     */
    private int selectedOverlayPosition;
    private int feedTeamIndex;
    /**
     * Unlike the filters, UserSettings hands this value back unchanged, so callers see null until
     * a size has been saved.
     */
    private VideoResolution videoSize;

    /**
     * Jackson uses this no-argument constructor to create the object before filling it from JSON,
     * as in UserSettings.loadSettings and clearSettings.
     */
    public UserSetting() {
    }


    public NavigationTab getSelectedNavTab() {
        return navigationTab;
    }

    public void setSelectedNavTab(NavigationTab navigationTab) {
        this.navigationTab = navigationTab;
    }

    public ContactFilter getContactFilter() {
        return contactFilter;
    }

    public void setContactFilter(ContactFilter contactFilter) {
        this.contactFilter = contactFilter;
    }

    public PageLayoutFilter getPageLayoutFilter() {
        return pageLayoutFilter;
    }

    public void setPageLayoutFilter(PageLayoutFilter pageLayoutFilter) {
        this.pageLayoutFilter = pageLayoutFilter;
    }

    public VideoFilter getVideoFilter() {
        return videoFilter;
    }

    public void setVideoFilter(VideoFilter videoFilter) {
        this.videoFilter = videoFilter;
    }

    public int getSelectedOverlayPosition() {
        return selectedOverlayPosition;
    }

    public void setSelectedOverlayPosition(int selectedOverlayPosition) {
        this.selectedOverlayPosition = selectedOverlayPosition;
    }

    public void setFeedTeamIndex(int feedTeamIndex) {
        this.feedTeamIndex = feedTeamIndex;
    }

    public int getFeedTeamIndex() {
        return feedTeamIndex;
    }

    public void setScriptFilter(ScriptFilter scriptFilter) {
        this.scriptFilter = scriptFilter;
    }

    public ScriptFilter getScriptFilter() {
        return this.scriptFilter;
    }

    public void setVideoSize(VideoResolution videoSize) {
        this.videoSize = videoSize;
    }

    public VideoResolution getVideoSize() {
        return videoSize;
    }
}
