/*
 * Robolectric tests of the video detail screen, each started with a Video fetched from the local
 * server's v3 API, which is the object the library list would hand over. To reach the unsubmitted
 * and encoding states, tests edit the stored video records directly, then check the screen's
 * labels, the intents it starts, the file it saves and the result it returns. The store is reached
 * statically, so later tests read the same records. Any test that changes a field puts it back
 * before it ends.
 */
package com.dorrora.android.orphans;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenActivity;
import com.dorrora.android.ui.screens.library.detail.di.VideoDetailScreenComponent;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy video detail screen, started with a library video as the library list would. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Dropping the cached detail component makes each test build a new one, so no presenter
        // state carries over from an earlier test.
        ComponentManager.get().removeComponent(VideoDetailScreenComponent.KEY);
        Screens.resetClickGuard();
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    @Test
    public void playsSharesEmailsAndSavesAnApprovedVideo() throws Exception {
        // Video 102 is seeded as approved, so play, email, save and share can all be reached in
        // one run.
        Activity detail = start(102);
        assertEquals("State: Approved", text(detail, R.id.state));
        assertEquals("Welcome message", text(detail, R.id.title));

        Screens.click(detail.findViewById(R.id.thumbnail));
        // The screen's play intent is read back instead of being run. It must name the media
        // player and carry the mobile URL exactly as the API returned it.
        Intent play = Screens.nextStarted(detail, 10000);
        assertEquals(MediaPlayerScreenActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video(102).getMobileUrl(), play.getStringExtra("EXTRA_VIDEO_URI"));

        Screens.click(detail.findViewById(R.id.email_video));
        // The email screen is brought to the top and backed out. returnResult must then land on
        // the same detail instance, not a new one.
        host.runUntil(EmailScreenActivity.class, 10000).onBackPressed();
        assertTrue(host.returnResult() == detail);

        // Saving writes into public external storage, so both storage permissions are granted
        // before the tap. The saved file is named from the title plus ".mp4".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(detail.findViewById(R.id.save_video));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "Welcome message.mp4");
        int served = AppHost.server().store().file("s3/seed/welcome.mp4").bytes.length;
        // The test compares lengths rather than checking that the file exists, so the save counts
        // as done only once every byte the server stores for the seed file has been written.
        assertTrue(host.waitFor(() -> saved.length() == served, 10000));

        // The share screen hands back the link it made; the detail screen passes it on and closes.
        Screens.click(detail.findViewById(R.id.share_link));
        // The share screen is only brought up. The link is made through the API, and that Message
        // is set as the share screen's result, so what this tests is how the detail screen handles
        // the result.
        Activity share = (ShareViaLinkScreenActivity) host.runUntil(ShareViaLinkScreenActivity.class, 10000);
        Message link = Screens.fetch(host, "POST", "api/v3/links", "{\"link\":{\"video_id\":102}}", "message", Message.class);
        share.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_MESSAGE", link));
        share.finish();
        host.returnResult();
        // The delivered result must make the detail screen finish. It must also pass on a Message
        // with the same link URL; the URL is compared because the extra comes back serialized.
        assertTrue(detail.isFinishing());
        assertEquals(link.getLinkUrl(),
                ((Message) shadowOf(detail).getResultIntent().getSerializableExtra("EXTRA_MESSAGE")).getLinkUrl());
    }

    @Test
    public void submitsAVideoForApproval() throws Exception {
        ObjectNode stored = AppHost.server().store().find("videos", 101);
        // With no approval id, video 101 reads as not submitted, and its share button must be
        // disabled. The field is cleared again at the end because submitting fills it in.
        stored.putNull("content_approval_id");
        Activity detail = start(101);
        assertEquals("State: Not submitted", text(detail, R.id.state));
        assertFalse(detail.findViewById(R.id.share_link).isEnabled());

        Screens.click(detail.findViewById(R.id.submit_approval_btn));
        assertTrue(host.waitFor(() -> "State: Submitted for approval".equals(text(detail, R.id.state)), 10000));
        // The approval is looked up through the id that submitting wrote back onto the video
        // record. That also checks that the video and the approval were linked.
        ObjectNode approval = AppHost.server().store().find("content_approvals", stored.path("content_approval_id").asLong());
        assertEquals("submitted", approval.path("state").asText());
        assertEquals(101, approval.path("content_id").asLong());
        stored.putNull("content_approval_id");
    }

    @Test
    public void anEncodingVideoIsNotPlayed() throws Exception {
        ObjectNode stored = AppHost.server().store().find("videos", 101);
        // While encoding, tapping the thumbnail must show a snackbar and keep the detail screen on
        // top. The finally block restores "finished" even when an assertion fails.
        stored.put("zencoder_job_state", "encoding");
        try {
            Activity detail = start(101);
            Screens.click(detail.findViewById(R.id.thumbnail));
            assertTrue(host.waitFor(() -> Screens.snackbar(detail, "Video still encoding"), 10000));
            assertEquals(detail, host.top());
        } finally {
            stored.put("zencoder_job_state", "finished");
        }
    }

    private Activity start(long id) throws Exception {
        return host.start(VideoDetailScreenActivity.createLaunchIntent(host.context, video(id)));
    }

    private Video video(long id) throws Exception {
        // The fetch uses the stored session and reads the response's "video" field, so the screen
        // gets a Video parsed the same way the app parses one.
        return Screens.fetch(host, "GET", "api/v3/videos/" + id, null, "video", Video.class);
    }

    private static String text(Activity activity, int id) {
        // Returns the label's text as a String so it can be compared with expected text, as the
        // state and title checks do.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
