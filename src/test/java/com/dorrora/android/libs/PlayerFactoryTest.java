package com.dorrora.android.libs;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrora.android.AppHost;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderFragment;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ExoPlayerFactory, through the camera screen that builds its background-video player on resume. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFactoryTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        ComponentManager.get().removeComponent(RecordingScreenComponent.KEY);
        // The database is process-wide: without a draft left over, the screen opens on the camera.
        Thread clear = new Thread(() -> ComponentManager.get().getAppComponent().dorroraDatabase().clearAllTables());
        clear.start();
        clear.join();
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
    public void cameraScreenResumesWithItsPlayer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        FragmentActivity screen = (FragmentActivity) host.start(RecordingScreenActivity.createLaunchIntent(host.context));
        host.waitFor(() -> false, 500);
        Fragment camera = screen.getSupportFragmentManager().findFragmentByTag("camera");
        assertTrue(camera instanceof CameraRecorderFragment && camera.isResumed());
    }
}
