/*
 * Wraps one MixpanelAPI instance and turns app actions into named analytics events, each with a
 * small JSON property object where needed. setProfile ties later events and the People profile to
 * the user's id. It also registers super properties, such as plan and platform, which Mixpanel
 * attaches to every later event. Every public method except flush and setProfile is synchronized
 * on this object, so those calls reach the API one at a time. userLoggedOut clears super
 * properties, clear flushes pending events and drops the push registration, and reset clears the
 * stored identity.
 */
package com.dorrora.android.services.mixpanel;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorrora.android.R;
import com.dorrora.android.api.path.user.License;
import com.dorrora.android.api.path.user.User;
import com.dorrora.android.media.camera.filters.Filter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MixpanelController {
    /**
     * Sender id passed to initPushHandling when a profile is set.
     */
    public static final String MIXPANEL_GCM_ID = "YOUR_GCM_SENDER_ID";

    private MixpanelAPI mixpanelAPI;

    public MixpanelController(Context context) {

        // The project token comes from a string resource. getInstance returns the library's shared
        // instance for that token.
        mixpanelAPI = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token));
    }

    public void flush() {
        // Sends queued events now instead of waiting for the library's own schedule.
        mixpanelAPI.flush();
    }

    public void setProfile(User user) {
        // Identifying both the event stream and the People profile with the same id links tracked
        // events to the profile updated below.
        mixpanelAPI.identify(user.getId());
        MixpanelAPI.People usersAPI = mixpanelAPI.getPeople();
        usersAPI.identify(user.getId());
        // Keys that start with '$' are Mixpanel's reserved profile fields; "Company" and "Plan"
        // are custom ones.
        usersAPI.set("$name", user.getFirstName() + " " + user.getLastName());
        usersAPI.set("$first_name", user.getFirstName());
        usersAPI.set("$last_name", user.getLastName());
        usersAPI.set("$email", user.getEmail());
        usersAPI.set("$phone", user.getPhoneNumber());
        usersAPI.set("Company", user.getCompany());
        usersAPI.initPushHandling(MIXPANEL_GCM_ID);
        // Computed once so that the People property and the super property below always agree.
        boolean paid = isPaid(user);
        usersAPI.set("Plan", paid ? "Paid" : "Trial");

        // These super properties go out with every event tracked after this call. The renewal or
        // expiration Date is null when the user has no license.
        Map<String, Object> list = new HashMap<>();
        list.put("admin", user.isAdmin());
        list.put("plan", paid ? "Paid" : "Trial");
        list.put("renew_or_expiration", getRenewExpirationDate(user));
        list.put("salesforce", user.isSfUser());
        list.put("Platform", "Android");
        mixpanelAPI.registerSuperPropertiesMap(list);
    }

    public synchronized void clear() {
        // Flushing first sends the events already queued for the current user, and only then
        // clears the push registration.
        flush();
        mixpanelAPI.getPeople().clearPushRegistrationId();
    }

    public synchronized void openRecordVideo() {
        mixpanelAPI.track("Open Record Video");
    }

    public synchronized void stopRecording(int overlayIndex, int duration) {
        try {
            JSONObject params = new JSONObject();
            params.put("OverlayIndex", overlayIndex);
            // The int is divided as a float: 2500 gives 2.5, where integer division would give 2.
            params.put("Duration", (float) duration / 1000f);
            params.put("Type", "Video");
            // A JSONException while filling params skips the track call and is only logged. Every
            // method that builds params follows this pattern.
            mixpanelAPI.track("Recording", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void processVideo(Filter filter, String text, int duration, String textMode) {
        try {
            JSONObject params = new JSONObject();
            params.put("Filter", filter.getTitle());
            params.put("Text", text);
            params.put("Duration", (float) duration / 1000f);
            params.put("TextMode", textMode);
            params.put("Type", "Video");
            mixpanelAPI.track("Processing", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }

    }

    /**
     * recordDuration is a long divided the same way: 61000 gives 61.0.
     */
    public synchronized void mediaUploaded(String name, long recordDuration) {
        try {
            JSONObject params = new JSONObject();
            params.put("Duration", (float) recordDuration / 1000f);
            params.put("Name", name);
            params.put("Type", "Video");
            mixpanelAPI.track("Media Uploaded", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void openVideoDetails(String title) {
        try {
            JSONObject params = new JSONObject();
            params.put("Name", title);
            params.put("Type", "Video");
            mixpanelAPI.track("Open Video Details", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void previewVideo() {
        try {
            JSONObject params = new JSONObject();
            params.put("Type", "Video");
            mixpanelAPI.track("Preview", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }

    }

    public synchronized void deletedMessage() {
        mixpanelAPI.track("DorroRa deleted");
    }

    public synchronized void defaultProfilePhotoUpdated() {
        mixpanelAPI.track("Default photo updated");
    }

    public synchronized void userLoggedOut() {
        // Tracked before the clear, so the logout event still carries the user's super properties.
        mixpanelAPI.track("User Logged Out");
        mixpanelAPI.clearSuperProperties();
    }

    public synchronized void reset() {
        // Unlike userLoggedOut, this also drops the identified user id and stored state, so later
        // events are anonymous.
        mixpanelAPI.reset();
    }

    public synchronized void checkPermissions() {
        mixpanelAPI.track("Check Permissions");
    }

    public synchronized void beganContactFlow() {
        mixpanelAPI.track("Began Contact Flow");
    }

    public synchronized void createNewLead() {
        mixpanelAPI.track("Create New Lead");
    }

    public synchronized void beganVideomailFlow() {
        mixpanelAPI.track("Began Videomail Flow");
    }

    public synchronized void beganVoicemailFlow() {
        mixpanelAPI.track("Began Voicemail flow");
    }

    public synchronized void tryingToResendTheVideo() {
        try {
            JSONObject params = new JSONObject();
            params.put("Source", "Cell");
            mixpanelAPI.track("Trying to re-send the video", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void tryingToDeleteMessage() {
        try {
            JSONObject params = new JSONObject();
            params.put("Source", "Cell");
            mixpanelAPI.track("Trying to delete a DorroRa", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void tryingToCreateNewLink() {
        try {
            JSONObject params = new JSONObject();
            params.put("Source", "Cell");
            mixpanelAPI.track("Trying to create a new link", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void tryingToCallRecipient() {
        try {
            JSONObject params = new JSONObject();
            params.put("Source", "Details");
            mixpanelAPI.track("Trying to call the recipient", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void callRecipient(String type) {
        try {
            JSONObject params = new JSONObject();
            params.put("Type", type);
            mixpanelAPI.track("Call Recipient", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void tryASelfie() {
        mixpanelAPI.track("Try a Selfie");
    }

    public synchronized void beganUpload() {
        mixpanelAPI.track("Began Upload Flow");
    }

    public synchronized void changeVisibility(boolean visibility) {
        try {
            JSONObject params = new JSONObject();
            // The flag is sent as a label: true gives "Public" and false gives "Private".
            params.put("Visibility", visibility ? "Public" : "Private");
            mixpanelAPI.track("Change Visibility", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void contactUs() {
        mixpanelAPI.track("Contact Us");
    }

    public synchronized void shareDorroraUrl() {
        mixpanelAPI.track("Share DorroRa URL");
    }

    public synchronized void feedDetailsOpened(boolean isvideomail, boolean isExample) {
        try {
            JSONObject params = new JSONObject();
            params.put("Type", isvideomail ? "Videomail" : "Voicemail");
            // Sent as a raw boolean, unlike the "Yes"/"No" strings that createLink and
            // videomailSent use.
            params.put("Example", isExample);
            mixpanelAPI.track("Feed Details Opened", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void videoUploaded() {
        mixpanelAPI.track("video uploaded");
    }

    public synchronized void videoRecorded() {
        mixpanelAPI.track("video recorded");
    }

    public synchronized void feedContentPlayed(boolean isVideomail, boolean isFile) {
        try {
            JSONObject params = new JSONObject();
            params.put("Type", isVideomail ? "Videomail" : "Voicemail");
            params.put("Source", isFile ? "Local" : "Remote");
            mixpanelAPI.track("Feed Content Played", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void userInterestedInUpgrade() {
        mixpanelAPI.track("USER INTERESTED IN UPGRADE");
    }

    public synchronized void videoSaved() {
        mixpanelAPI.track("Video Saved");
        // Besides tracking the event, adds 1 to the profile counter of the same name, so the
        // profile keeps a running total. createLink and videomailSent do the same.
        mixpanelAPI.getPeople().increment("Video Saved", 1d);
    }

    public synchronized void createLink(boolean salesforce, boolean opportunity) {
        try {
            JSONObject params = new JSONObject();
            params.put("SFDC", salesforce ? "Yes" : "No");
            params.put("Opportunity", opportunity ? "Yes" : "No");
            mixpanelAPI.track("Create Link", params);
            mixpanelAPI.getPeople().increment("Create Link", 1d);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void videoCreatedStart() {
        // Starts Mixpanel's timer for "Video Created". The next track of that name, in
        // videoCreatedStop, records the elapsed time as the event's duration.
        mixpanelAPI.timeEvent("Video Created");
    }

    public synchronized void videoCreatedStop(boolean frontCamera, int brightness, String filter, boolean text) {
        try {
            JSONObject params = new JSONObject();
            params.put("Camera", frontCamera ? "front" : "back");
            params.put("Brightness", brightness);
            params.put("Filter", filter);
            params.put("Text", text ? "Yes" : "No");
            mixpanelAPI.track("Video Created", params);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    public synchronized void videomailSent(int recipientsCount, boolean fromLibrary, boolean shared, boolean opportunity) {
        try {
            JSONObject params = new JSONObject();
            params.put("Recipients", recipientsCount);
            // fromLibrary true gives "Library" and false gives "Sent".
            params.put("Source", fromLibrary ? "Library" : "Sent");
            params.put("Shared", shared ? "Yes" : "No");
            params.put("Opportunity", opportunity ? "Yes" : "No");
            mixpanelAPI.track("Videomail Sent", params);
            mixpanelAPI.getPeople().increment("Videomail Sent", 1d);
        } catch (JSONException e) {
            Timber.e(e, "Mixpanel error: ");
        }
    }

    /**
     * A licensed user counts as paid. Otherwise the user is paid only if a license exists and its
     * expiration, in epoch seconds, is later than the current time. For example, an expiration
     * 1000 seconds from now returns true, and no license returns false.
     */
    private boolean isPaid(User user) {
        if (user.isLicensed()) {
            return true;
        } else {
            License license = user.getLicense();
            // expiration is in seconds
            return license != null && license.getExpiration().intValue() > System.currentTimeMillis() / 1000L;
        }
    }

    private Date getRenewExpirationDate(User user) {
        License license = user.getLicense();
        // Expiration seconds are multiplied by 1000 to get the milliseconds that Date expects, so
        // 90 becomes 90000 ms. With no license the result is null.
        return license != null ? new Date(license.getExpiration().intValue() * 1000L) : null;
    }
}
