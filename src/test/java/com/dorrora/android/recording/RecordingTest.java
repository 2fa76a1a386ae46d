/*
 * Drives the recording and video-import flows under Robolectric through MainActivity's floating
 * buttons, RecordingScreenActivity's camera and editor fragments, and the file picker. setUp signs
 * in, grants the media and storage permissions and empties the database, and tearDown finishes
 * each activity the host started. Drafts are checked both as database rows and as video files in
 * per-user storage, so a test sees what a flow creates or removes in both places. The picker is
 * driven by position: listOf finds its list, listed finds a row by file name, and pickFile checks
 * that row and confirms it.
 */
package com.dorrora.android.recording;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.widgets.AutoCueView;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.persistence.draft.Draft;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.os.Environment;
import android.widget.ListView;
import droidninja.filepicker.FilePickerActivity;
import io.reactivex.schedulers.Schedulers;
import org.apache.commons.io.FileUtils;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    private AppHost host;
    /**
     * The app's dependency component, used here for the database, the user store and file storage.
     */
    private AppComponent app;
    /**
     * Id of the signed-in user; a draft's video file is looked up by this id together with the
     * draft's media id.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        // Granting these up front lets the permission checks in the camera, recording and import
        // flows pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app = ComponentManager.get().getAppComponent();
        // Read after storeSession has run, so the id comes from the session this test signed in
        // with.
        userId = app.userPersistence().getUserInfo().getUser().getId();
        // The database is process-wide: start each test without a draft.
        Thread clear = new Thread(() -> app.dorroraDatabase().clearAllTables());
        // The clear runs off the test's main thread, and join makes setUp wait until it has
        // finished.
        clear.start();
        clear.join();
    }

    @After
    public void tearDown() {
        // Finishing each started activity keeps one test's screens from running on into the next.
        for (Activity activity : host.started) {
            activity.finish();
        }
    }

    @Test
    public void fabRecordOpensTheCamera() {
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.record_fab).performClick();

        // Tapping fab and then record_fab must reach the recording screen within the 5000 timeout.
        FragmentActivity recording = (FragmentActivity) host.runUntil(RecordingScreenActivity.class, 5000);
        assertTrue(recording instanceof RecordingScreenActivity);
        assertTrue(host.waitFor(() -> recording.getSupportFragmentManager().findFragmentByTag("camera") != null, 5000));
        Fragment camera = recording.getSupportFragmentManager().findFragmentByTag("camera");
        // No script was passed to the recording screen, so the autocue stays GONE; the next test
        // passes one and sees it shown.
        assertEquals(View.GONE, camera.getView().findViewById(R.id.autocue).getVisibility());
    }

    @Test
    public void scriptChosenToRecordWithReachesTheAutocue() {
        Script script = new Script();
        script.setTitle("Intro script");
        script.setBody("Hi, I'm Alex from Example Co.");
        // The script goes in through createLaunchIntent rather than the main screen, so only the
        // hand-off to the autocue is under test.
        FragmentActivity recording = (FragmentActivity) host.start(
                RecordingScreenActivity.createLaunchIntent(host.context, script));
        assertTrue(host.waitFor(() -> recording.getSupportFragmentManager().findFragmentByTag("camera") != null, 5000));
        View camera = recording.getSupportFragmentManager().findFragmentByTag("camera").getView();
        AutoCueView autoCue = camera.findViewById(R.id.autocue);
        assertTrue(autoCue.isShowing());
        // The autocue_script text equals the body exactly; the title does not appear in it.
        assertEquals("Hi, I'm Alex from Example Co.",
                ((TextView) autoCue.findViewById(R.id.autocue_script)).getText().toString());
    }

    @Test
    public void importedVideoBecomesADraftThatOpensInTheEditor() throws Exception {
        // Arbitrary bytes saved as visit.mp4; the copy in app storage is later compared with them
        // byte for byte.
        byte[] video = "\0\0\0\030ftypmp42 imported".getBytes();
        FileUtils.writeByteArrayToFile(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), "visit.mp4"), video);
        // The device's free space, as the system reports it.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));
        pickFile(main, "visit.mp4");

        // An import opens the recording screen with an editor fragment instead of the camera.
        FragmentActivity recording = (FragmentActivity) host.runUntil(RecordingScreenActivity.class, 5000);
        assertTrue(recording instanceof RecordingScreenActivity);
        assertTrue(host.waitFor(() -> recording.getSupportFragmentManager().findFragmentByTag("editor") != null, 5000));
        Draft draft = draft();
        assertArrayEquals(video, FileUtils.readFileToByteArray(app.fileStorage().getVideoFile(userId, draft.getMediaId())));

        // Discarding the draft from the editor deletes it and its file.
        recording.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(host.waitFor(recording::isFinishing, 5000));
        assertNull(draft());
        // draft still holds the media id read before the discard, so the file path can be rebuilt
        // after the row is gone.
        assertFalse(app.fileStorage().getVideoFile(userId, draft.getMediaId()).exists());
    }

    @Test
    public void fileOverTheTrialLimitIsNotOffered() throws Exception {
        UserInfo info = app.userPersistence().getUserInfo();
        // The lowered limit is saved before MainActivity starts, so the picker opens with it.
        info.getUser().getLimits().setTrialVideoSizeLimit(1);
        app.userPersistence().saveUserInfo(info);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // A file of 2 × 1024 × 1024 bytes meant to be over the limit of 1, and one of 1024 bytes
        // meant to stay under it.
        FileUtils.writeByteArrayToFile(new File(movies, "long.mp4"), new byte[2 * 1024 * 1024]);
        FileUtils.writeByteArrayToFile(new File(movies, "short.mp4"), new byte[1024]);
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.upload_fab).performClick();

        Activity picker = host.runUntil(FilePickerActivity.class, 5000);
        assertTrue(listed(picker, "short.mp4") >= 0);
        // long.mp4 must be absent (-1); a failure message carries the max_size_mb extra the picker
        // actually received.
        assertEquals("picker cap (MB): " + picker.getIntent().getIntExtra("max_size_mb", -1),
                -1, listed(picker, "long.mp4"));
    }

    /** FAB Upload, the named file in the picker, and the picker's result handed back as the system would. */
    private void pickFile(MainActivity main, String name) {
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.upload_fab).performClick();
        Activity picker = host.runUntil(FilePickerActivity.class, 5000);
        ListView list = listOf(picker);
        list.setItemChecked(listed(picker, name), true);
        ((android.view.ViewGroup) list.getParent()).getChildAt(1).performClick();
        host.returnResult();
    }

    private static int listed(Activity picker, String name) {
        ListView list = listOf(picker);
        for (int i = 0; i < list.getCount(); i++) {
            // Matching the name plus a newline keeps "short.mp4" from matching a row that starts
            // with "short.mp4.bak".
            if (list.getItemAtPosition(i).toString().startsWith(name + "\n")) {
                return i;
            }
        }
        return -1;
    }

    private static ListView listOf(Activity picker) {
        android.view.ViewGroup content = picker.findViewById(android.R.id.content);
        // The ListView is the first child of the content view's first child; any change to that
        // nesting breaks the cast.
        return (ListView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private Draft draft() {
        // Blocks for the first emission of the drafts query on the io scheduler; an empty table
        // gives null, otherwise the first row, which after setUp's clear is the one the import
        // made.
        java.util.List<Draft> rows = app.dorroraDatabase().getDraftsDAO().getAllRows()
                .subscribeOn(Schedulers.io()).blockingFirst();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
