/*
 * Runs drafts through the upload queue end to end against the test server's store. setUp signs in,
 * empties the database and the sticky events, and turns off the store's bad S3 signatures.
 * scheduleDraft writes a draft with its video and thumbnail files, hands it to the upload
 * scheduler and waits until the queue holds an upload. Starting the session sets the uploads
 * going, and runStartedServices runs each service the app has asked to start. The tests then read
 * the server's items and videos, and the rows on screen, to check what was uploaded, what failed
 * and what left the queue.
 */
package com.dorrora.android.upload;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.upload.Stage;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.services.upload.UploadIntentService;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenActivity;
import com.dorrora.server.Store;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * Fixed bytes for the draft's video and thumbnail files, compared byte for byte with what the
     * server stored.
     */
    private static final byte[] VIDEO = "\0\0\0\030ftypmp42 recorded frames".getBytes();
    private static final byte[] THUMBNAIL = "\211PNG\r\n\032\n thumbnail".getBytes();

    private AppHost host;
    private AppComponent app;
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        app = ComponentManager.get().getAppComponent();
        userId = app.userPersistence().getUserInfo().getUser().getId();
        // The database and the event bus are process-wide: start each test from an empty queue.
        Thread clear = new Thread(() -> app.dorroraDatabase().clearAllTables());
        // Started and joined, so the tables are empty before the test goes on.
        clear.start();
        clear.join();
        EventBus.getDefault().removeAllStickyEvents();
        // The flag is reset in both setUp and tearDown, so a test that turns it on cannot leave it
        // on for the next one.
        AppHost.server().store().badS3Signatures = false;
    }

    @After
    public void tearDown() throws Exception {
        // The scheduler is stopped first, so it does no more work once this test's activities are
        // finished.
        app.uploadScheduler().stop();
        for (Activity activity : host.started) {
            activity.finish();
        }
        AppHost.server().store().badS3Signatures = false;
    }

    @Test
    public void scheduledDraftBecomesLibraryItemWithItsStagesInTheQueue() throws Exception {
        // Untrimmed: start 0 and end 4000 on a 4000 duration, which the server later shows as a
        // null trimming start.
        Draft draft = scheduleDraft("Customer thank-you", 0, 4000, 4000);
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));
        // The library's upload menu item opens the queue screen.
        shadowOf(main).clickMenuItem(R.id.library_list_upload);
        Activity queue = host.runUntil(UploadDetailsScreenActivity.class, 5000);
        assertTrue(host.waitFor(() -> "Message queued".equals(rowText(queue, R.id.uploads_list, 0, R.id.status)), 5000));
        assertEquals("Customer thank-you", rowText(queue, R.id.uploads_list, 0, R.id.name));

        // What the splash screen does once the licence check passes.
        app.sessionController().startSession();
        // Each poll first runs the services started since the last poll, which always yields true,
        // so the wait ends only when the server holds a library item with this title.
        assertTrue(host.waitFor(() -> runStartedServices() && libraryItem("Customer thank-you") != null, 40000));

        // The item's video_id leads to the stored video, whose raw and thumbnail URLs storedFile
        // turns into store keys.
        ObjectNode video = AppHost.server().store().find("videos", libraryItem("Customer thank-you").path("video_id").asLong());
        assertArrayEquals(VIDEO, storedFile(video.path("raw_url").asText()));
        assertArrayEquals(THUMBNAIL, storedFile(video.path("thumbnail_url").asText()));
        assertTrue(video.path("trimming_start").isNull());
        // The library shows it once the upload has finished.
        assertTrue(host.waitFor(() -> "Customer thank-you".equals(rowText(main, R.id.video_list, 0, R.id.video_title)), 10000));
        // Done uploads leave the queue, with their files.
        assertTrue(host.waitFor(() -> queue.findViewById(R.id.uploads_prompt).getVisibility() == View.VISIBLE, 5000));
        assertTrue(!app.fileStorage().getVideoFile(userId, draft.getMediaId()).exists());
    }

    @Test
    public void refusedPutLeavesTheUploadToBeRetried() throws Exception {
        // Trimmed: start 1500 and end 4000 out of 6000, which the checks below expect on the
        // server as 1.5 and 4.0, the times divided by 1000.
        scheduleDraft("Trimmed intro", 1500, 4000, 6000);
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drafts screen shows the uploads list, whose first row the test reads for the failed
        // status.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_drafts));
        // Turned on after the draft is queued but before the session starts, so the upload's first
        // attempt meets refused PUTs.
        AppHost.server().store().badS3Signatures = true;

        app.sessionController().startSession();
        assertTrue(host.waitFor(() -> runStartedServices() && "Upload failed".equals(rowText(main, R.id.uploads_list, 0, R.id.status)), 30000));
        // The refused thumbnail PUT fails its step; the upload stays queued, its processing kept.
        Upload failed = oldestUpload();
        // The failure is recorded at the thumbnail stage, while the video stays marked as
        // processed and no library item exists yet.
        assertEquals(Stage.UPLOAD_THUMBNAIL_FAILED, failed.getStage());
        assertTrue(failed.isVideoProcessed());
        assertEquals(null, libraryItem("Trimmed intro"));

        // With the flag off, the next polls run any newly started services until the item appears,
        // without the test scheduling anything again.
        AppHost.server().store().badS3Signatures = false;
        assertTrue(host.waitFor(() -> runStartedServices() && libraryItem("Trimmed intro") != null, 40000));
        ObjectNode video = AppHost.server().store().find("videos", libraryItem("Trimmed intro").path("video_id").asLong());
        assertEquals("1.5", video.path("trimming_start").asText());
        assertEquals("4.0", video.path("trimming_end").asText());
        assertTrue(host.waitFor(() -> main.findViewById(R.id.uploads_prompt).getVisibility() == View.VISIBLE, 5000));
    }

    /** A draft as the recorder and the thumbnail step leave it, handed to the scheduler as "Save and Upload" does. */
    private Draft scheduleDraft(String title, long start, long end, long duration) throws Exception {
        Draft draft = app.dorroraDatabase().getDraftsDAO().createDraft(userId);
        draft.setTitle(title);
        draft.setStartTime(start);
        draft.setEndTime(end);
        draft.setDurationTime(duration);
        FileUtils.writeByteArrayToFile(app.fileStorage().getVideoFile(userId, draft.getMediaId()), VIDEO);
        app.fileStorage().saveThumbnailFile(userId, draft.getMediaId(), THUMBNAIL);
        app.uploadScheduler().scheduleUpload(draft);
        assertTrue(host.waitFor(() -> oldestUpload() != null, 5000));
        return draft;
    }

    private Upload oldestUpload() {
        // The DAO query is subscribed on the io scheduler and blocked on, so it does not run on
        // the test's own thread.
        return app.uploadsDao().getOldestUploadForUser(userId).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The host's part for a started service: the system creates it and hands it the intent. */
    private boolean runStartedServices() {
        Intent intent;
        // Each pending started intent is taken once and handed to a newly built service, which is
        // created and given the start command, because Robolectric does not run started services
        // on its own.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(UploadIntentService.class, intent).create().startCommand(0, 1);
        }
        // Always true, so it can lead a waitFor condition joined with &&.
        return true;
    }

    private static String rowText(Activity activity, int listId, int row, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // Null while the list, its adapter or the requested row is missing, so a waiting caller
        // simply polls again.
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() <= row) {
            return null;
        }
        // The list is given a 1080 by 1920 layout before the lookup; a holder that is still
        // missing after that gives null.
        AppHost.layout(list, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    /**
     * Searches the store's items for an exact title match; the first match is returned, and null
     * means none yet. Exceptions from the store are rethrown unchecked, so the method can be
     * called inside waitFor lambdas.
     */
    private static ObjectNode libraryItem(String title) {
        try {
            List<ObjectNode> items = AppHost.server().store().all("items");
            for (ObjectNode item : items) {
                if (title.equals(item.path("title").asText())) {
                    return item;
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] storedFile(String url) throws Exception {
        // The URL's path without its leading slash is the store key; for example, the path
        // /raw/a.mp4 looks up raw/a.mp4, and an unknown key gives null.
        Store.StoredFile file = AppHost.server().store().file(URI.create(url).getPath().substring(1));
        return file == null ? null : file.bytes;
    }
}
