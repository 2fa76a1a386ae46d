/*
 * Opens library items from the All tab into ContentDetailScreenActivity and checks what each kind
 * offers: a document's chooser, an approved video's share sheet and recording over it, tag editing
 * on own items only, submitting a new video for approval, downloading through VideoDownloadService
 * and DownloadManager, and playback. Each test gets a fresh Library, which signs in and waits for
 * rows before the test runs, and closes it afterwards. Tests that change the server's store undo
 * their changes in finally blocks, so the seeded data the other tests count on stays as it was.
 */
package com.dorrora.android.library;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.exo.widget.ExoVideoPlayerView;
import com.dorrora.android.services.download.VideoDownloadService;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenActivity;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenActivity;
import com.dorrora.server.Store;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A library item's detail screen, its tags, approval, download and play. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Shared by the helpers below; its host is also used to wait for new screens and to deliver
     * results.
     */
    private Library library;

    @Before
    public void start() throws Exception {
        library = new Library();
    }

    @After
    public void close() {
        library.close();
    }

    /**
     * Taps the row with that title on tab 0 and waits up to 10 s for the detail screen; row()
     * throws an AssertionError listing the titles shown if there is no such row.
     */
    private ContentDetailScreenActivity open(String title) {
        library.row(0, title).performClick();
        return (ContentDetailScreenActivity) library.host.runUntil(ContentDetailScreenActivity.class, 10000);
    }

    /**
     * Throws if the view with that id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper without starting what the screen asks for, and returns that. */
    private static Intent asked(Activity activity) {
        // Runs all work queued on the main looper, so a start the screen posted has been requested
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the start instead of launching it; this takes the intent off the
        // queue, or returns null if none was asked for.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contentDetail() {
        // A document: its tags, and a tap on it offers the apps that open it.
        ContentDetailScreenActivity document = open("Pricing sheet");
        assertEquals("Pricing sheet", text(document, R.id.title));
        assertEquals("Pricing", text(document, R.id.tags));
        // Tapping a document's thumbnail asks for a chooser that wraps an ACTION_VIEW intent for
        // the file.
        document.findViewById(R.id.thumbnail).performClick();
        Intent chooser = asked(document);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the intent it offers under EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("s3/seed/pricing.txt"));
        // Back returns to the list, so the next open() can find its row there.
        document.onBackPressed();

        // An approved video: share sheet (link or email) and "use video as background".
        ContentDetailScreenActivity video = open("Welcome message");
        // Several tags are joined with a middle dot in one line.
        assertEquals("Onboarding · Customers", text(video, R.id.tags));
        // An approved video has no submit-for-approval button.
        assertEquals(View.GONE, video.findViewById(R.id.submit_approval_btn).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        video.findViewById(R.id.share_fab_button).performClick();
        // The share tap shows a dialog, which is the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.create_link));
        assertNotNull(sheet.findViewById(R.id.send_email));
        // The sheet is dismissed before the next button is tapped.
        sheet.dismiss();
        // Camera and microphone are granted so the background button goes on to start the
        // recording screen.
        shadowOf(video.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        video.findViewById(R.id.use_video_as_bg_btn).performClick();
        Intent record = asked(video);
        assertEquals(RecordingScreenActivity.class.getName(), record.getComponent().getClassName());
        // The recording screen gets the item as a serialized Content under "content" and a
        // from_details flag set to true.
        assertEquals("Welcome message", ((Content) record.getSerializableExtra("content")).getTitle());
        assertTrue(record.getBooleanExtra("from_details", false));
    }

    @Test
    public void editTagsOfOwnItemOnly() throws Exception {
        // A colleague's item: no tag editing.
        ContentDetailScreenActivity shared = open("Quarterly update");
        // A colleague's item hides the manage tags button.
        assertEquals(View.GONE, shared.findViewById(R.id.manage_tags_btn).getVisibility());
        shared.onBackPressed();

        Store store = AppHost.server().store();
        ContentDetailScreenActivity own = open("Help centre");
        assertEquals("Customers", text(own, R.id.tags));
        try {
            // The paused clock moves on a second before the tap, as before other buttons in these
            // tests.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            own.findViewById(R.id.manage_tags_btn).performClick();
            FilterTagsScreenActivity tags = (FilterTagsScreenActivity) library.host.runUntil(FilterTagsScreenActivity.class, 10000);
            RecyclerView categories = tags.findViewById(R.id.tags_list);
            // The filter screen loads its categories; the test waits until the adapter holds
            // exactly two.
            assertTrue(library.host.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2, 10000));
            // Without a layout pass the list has no view holders, and
            // findViewHolderForAdapterPosition would return null.
            Library.layout(categories);
            // The whole "Topic" category added to the item's "Customers".
            ((CheckBox) categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_check)).setChecked(true);
            tags.findViewById(R.id.apply_btn).performClick();
            // Delivers the filter screen's result back to the detail screen that started it.
            library.host.returnResult();
            // Item 5 starts with tag 5; checking the first category adds its three tags, giving
            // four ids, stored sorted as [1,2,3,5].
            assertTrue(library.host.waitFor(() -> store.find("items", 5).path("tag_ids").size() == 4, 10000));
            assertEquals("[1,2,3,5]", store.find("items", 5).path("tag_ids").toString());
            assertTrue(library.host.waitFor(() -> text(own, R.id.tags).contains("Product"), 10000));
        } finally {
            // putArray replaces tag_ids with a new empty array, and adding 5 puts back the item's
            // single seeded tag.
            store.find("items", 5).putArray("tag_ids").add(5);
        }
    }

    @Test
    public void submitVideoForApproval() throws Exception {
        Store store = AppHost.server().store();
        // user_id 1 makes the item the signed-in user's own, and an empty tag_ids array keeps it
        // untagged.
        ObjectNode item = store.insert("items", JsonNodeFactory.instance.objectNode().put("type", "video")
                .put("title", "New pitch").put("user_id", 1).put("shared", false).put("favorite", false)
                .put("activities_count", 0).put("created_at", 1900000000).put("updated_at", 1900000000));
        item.putArray("tag_ids");
        // A null content_approval_id is what the detail screen shows as Unapproved.
        ObjectNode video = store.insert("videos", JsonNodeFactory.instance.objectNode().put("item_id", item.path("id").asLong())
                .put("media_type", "video").put("desktop_url", "{base}s3/seed/welcome.mp4").put("state", "finished")
                .put("created_at", 1900000000).putNull("content_approval_id"));
        // Links the item to its video, as the video row already points back through item_id.
        item.put("video_id", video.path("id").asLong());
        try {
            // The list was loaded before the insert, so it must be refreshed before the new row
            // can be opened.
            library.pullToRefresh(0);
            library.host.waitFor(() -> library.titles(0).contains("New pitch"), 10000);
            ContentDetailScreenActivity detail = open("New pitch");
            assertEquals("Unapproved", text(detail, R.id.content_state));
            detail.findViewById(R.id.submit_approval_btn).performClick();
            assertTrue(library.host.waitFor(() -> "Pending".equals(text(detail, R.id.content_state)), 10000));
            // Once pending, the submit button is hidden.
            assertEquals(View.GONE, detail.findViewById(R.id.submit_approval_btn).getVisibility());
            // The approval's id is read from the same video node, which by now holds the id of the
            // approval the submit created.
            assertEquals("submitted", store.find("content_approvals", video.path("content_approval_id").asLong()).path("state").asText());
        } finally {
            // Both rows are removed even when an assertion fails, so later tests see the seeded
            // library.
            store.delete("items", item.path("id").asLong());
            store.delete("videos", video.path("id").asLong());
        }
    }

    @Test
    public void downloadThroughTheDownloadManager() throws Exception {
        ContentDetailScreenActivity detail = open("Welcome message");
        // Storage permissions are granted so the download action goes ahead instead of asking.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Calls the menu handler directly with the item from the options menu Robolectric keeps.
        detail.onOptionsItemSelected(shadowOf(detail).getOptionsMenu().findItem(R.id.actionDownload));
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, asked(detail).getAction());

        // The system runs the service the screen started.
        Intent service = shadowOf(detail.getApplication()).getNextStartedService();
        assertEquals(VideoDownloadService.class.getName(), service.getComponent().getClassName());
        VideoDownloadService downloader = Robolectric.buildService(VideoDownloadService.class, service).create().get();
        // onHandleIntent is not public, so it is called through reflection; the work then runs on
        // the test thread before the checks.
        Method handle = VideoDownloadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(downloader, service);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertTrue(shadowOf(request).getUri().toString().endsWith("s3/seed/welcome.mp4"));
        // The file is named from the title with the space turned to an underscore and .mp4 added:
        // "Welcome message" gives Welcome_message.mp4.
        assertEquals("Welcome_message.mp4", shadowOf(request).getDestination().getLastPathSegment());
    }

    @Test
    public void playVideo() {
        ContentDetailScreenActivity detail = open("Product walkthrough");
        detail.findViewById(R.id.video_play_btn).performClick();
        // runUntil waits up to 10 s for the player screen to start.
        MediaPlayerScreenActivity player = (MediaPlayerScreenActivity) library.host.runUntil(MediaPlayerScreenActivity.class, 10000);
        ExoVideoPlayerView view = player.findViewById(R.id.exo_player_view);
        assertNotNull(view.getPlayer());
        // The player's current item plays the video file from the server's seed folder.
        assertTrue(view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString().endsWith("s3/seed/walkthrough.mp4"));
        // Playback begins on its own once ready.
        assertTrue(view.getPlayer().getPlayWhenReady());
    }
}
