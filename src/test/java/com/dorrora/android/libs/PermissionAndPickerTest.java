/*
 * Drives MainActivity's Upload button under Robolectric to check both outcomes of the storage
 * permission request. With the permissions granted, a pick in the file picker is handed back to
 * MainActivity, a MaterialDialog shows, and the app then asks for RecordingScreenActivity. With
 * them denied, TedPermission's screen receives a denial, shows its rejection message and finishes,
 * and no other activity is asked for. clickUpload taps the buttons and lets the posted check run;
 * started drains the activities MainActivity asked for; idleUntil pumps the main looper until a
 * condition holds or time runs out.
 */
package com.dorrora.android.libs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.gun0912.tedpermission.TedPermissionActivity;

import droidninja.filepicker.FilePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TedPermission and the file picker, through MainActivity's Upload button. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndPickerTest {

    /**
     * Granted or denied together; the denied test expects exactly these two in the permission
     * request.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The Robolectric application whose shadow holds the granted or denied permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued, such as ButterKnife's re-enabling of clicks, which
        // would otherwise stay off for the later tests of this JVM.
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : host.started) {
            activity.finish();
        }
    }

    @Test
    public void grantedUploadPicksAVideoAndImportsIt() throws Exception {
        // Granted before MainActivity starts, so the permission check after the click finds them.
        shadowOf(app).grantPermissions(STORAGE);
        // Both files go into the public Movies directory, but only the .mp4 may appear in the
        // picker, so the list count below is 1, not 2.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File clip = new File(movies, "clip.mp4");
        Files.write(clip.toPath(), "\0\0\0\030ftypmp42 frames".getBytes());
        // notes.txt sits beside the clip as the file the picker must leave out.
        Files.write(new File(movies, "notes.txt").toPath(), "not a video".getBytes());
        // The device has room for the copy.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 1000000, 1000000);
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));

        clickUpload(main);
        // The cast fails the test if the activity returned is not the file picker.
        Activity picker = (FilePickerActivity) host.runUntil(FilePickerActivity.class, 10000);
        // The picker's content root holds the file list as its first child and the confirming
        // control as its second; both are reached by position.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) layout.getChildAt(0);
        assertEquals(1, files.getCount());
        // Selects row 0, the only row, which is the clip.
        files.performItemClick(null, 0, 0);
        // Presses the second child, which confirms the selection and sets the result checked next.
        layout.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // SELECTED_PHOTOS is the extra the picker fills with absolute paths, even for a video.
        assertEquals(Collections.singletonList(clip.getAbsolutePath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
        host.returnResult();
        // A MaterialDialog must be showing once the result is back, while the clip is imported.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        List<String> started = new ArrayList<>();
        // The import finishes asynchronously, so the looper is pumped until MainActivity has asked
        // for RecordingScreenActivity; the list is shared across polls because started removes
        // each intent it reads.
        assertTrue(idleUntil(() -> started(main, started).contains(RecordingScreenActivity.class.getName()), 15000));
        // The dialog must be closed by the time the recording screen has been asked for.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deniedUploadShowsTheMessageAndNoPicker() {
        // Denied before start, so TedPermission must open its request screen.
        shadowOf(app).denyPermissions(STORAGE);
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));

        clickUpload(main);
        Activity ted = host.runUntil(TedPermissionActivity.class, 15000);
        ShadowActivity.PermissionsRequest request = shadowOf(ted).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        // Robolectric does not answer permission requests itself, so the test delivers a denial
        // for each of the two permissions.
        ted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        // Matched by prefix only, so later wording in the message can change without failing the
        // test.
        assertTrue(shadowOf(message).getMessage().toString().startsWith("If you reject this permission, you cannot import a video"));
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the click's queued work run so TedPermissionActivity can finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ted.isFinishing());
        // Nothing but TedPermissionActivity was asked for, so no picker was opened.
        assertEquals(Collections.emptyList(), started(main, new ArrayList<>()));
    }

    /** Opens the add menu and taps Upload; the app posts the permission check 10 ms later. */
    private static void clickUpload(MainActivity main) {
        // The add button reveals the upload button, which is clicked next.
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.upload_fab).performClick();
        // 50 ms covers the 10 ms delay before the permission check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Adds the activities the app asked for since the last call, other than permission screens. */
    private static List<String> started(Activity activity, List<String> classes) {
        // getNextStartedActivity removes each intent it returns, so a later call sees only newer
        // starts; the loop ends at null.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped, as are starts of TedPermissionActivity.
            if (intent.getComponent() != null && !intent.getComponent().getClassName().equals(TedPermissionActivity.class.getName())) {
                classes.add(intent.getComponent().getClassName());
            }
        }
        return classes;
    }

    private static boolean idleUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        // Wall-clock deadline: each round idles the looper and sleeps 50 ms so other threads can
        // post their results.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more so the result reflects the state at the deadline, not the last test in
        // the loop.
        return condition.getAsBoolean();
    }
}
