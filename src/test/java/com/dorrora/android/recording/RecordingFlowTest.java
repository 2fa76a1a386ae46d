/*
 * Robolectric tests of the recording flow, from the main screen's record button through the
 * camera, green-screen picking, preview and trim, the thumbnail choice and scheduling the upload.
 * Setup fakes the device: permissions, two cameras, an AAC encoder, the watermark files and an
 * empty database. Each test opens the camera with openCamera, stands in for the GL thread through
 * glThread, and records with record, which draws frames while moving the main looper's clock.
 * preview then gives the editor a 4 s media description and frames. Results are read back through
 * the database's DAOs with blocking RxJava calls. click, advance and runUntil keep the main looper
 * running, so posted and delayed work happens.
 */
package com.dorrora.android.recording;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.media.camera.CameraSurfaceRenderer;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.ui.screens.camerarecorder.VideoResolution;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenActivity;
import com.dorrora.android.ui.screens.content.search.EndlessContentListAdapter;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.server.Store;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From MainActivity's FAB Record: recording a draft, the green-screen background,
 * preview and trim with re-record, and the thumbnail with "Save and Upload".
 *
 * <p>Robolectric's GLSurfaceView has no EGL, so its GL thread never draws; the test does that
 * thread's part and calls the preview's renderer as it would. Robolectric's encoder has no input
 * surface either, so the video track gets no frames: the file holds the audio track.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingFlowTest.ShadowGpu.class)
public class RecordingFlowTest {

    /** The device's GPU, as far as the preview asks it: Robolectric's GLES20 names no extensions. */
    @Implements(GLES20.class)
    public static class ShadowGpu extends ShadowGLES20 {
        @Implementation
        protected static String glGetString(int name) {
            // Every name other than the extension query returns an empty string. Only the
            // extension list is given a value, so the preview's setup finds the extension it asks
            // for.
            return name == GLES20.GL_EXTENSIONS ? "GL_OES_EGL_image_external" : "";
        }
    }

    private AppHost host;
    private AppComponent app;
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        // The permissions are granted before any screen opens, since the camera, the microphone
        // and the file writes all happen on paths that check them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device: a back and a front camera, and an AAC encoder taking 1024-sample frames.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Ids are fixed here: 0 is the back camera and 1 the front. The zoom test relies on the
        // camera opening at 1 and switching to 0.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // The two numbers are Robolectric's input and output buffer sizes. The codec function
        // copies its input to the output unchanged, so the recorded audio bytes reach the file as
        // they are.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096,
                (in, out) -> out.put(in)));
        app = ComponentManager.get().getAppComponent();
        // userId keys every file the flow writes in fileStorage: the watermarks, each draft's
        // video and each upload's thumbnail.
        userId = app.userPersistence().getUserInfo().getUser().getId();
        // The group's watermark files, as signing in saved them (WatermarkController).
        app.fileStorage().saveWatermarkFile(userId, 0, AppHost.server().store().file("watermarks/logo-1.png").bytes);
        // Two watermark files are saved, at indexes 0 and 1. The filter test expects the overlay
        // pager to show two pages for them.
        app.fileStorage().saveWatermarkFile(userId, 1, AppHost.server().store().file("watermarks/logo-2.png").bytes);
        // Clearing runs on a separate thread that is joined, so every table is empty before the
        // test starts and no draft or upload from an earlier test is read.
        Thread clear = new Thread(() -> app.dorroraDatabase().clearAllTables());
        clear.start();
        clear.join();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    @Test
    public void recordingWithAFilterCaptionAndWatermarkWritesTheDraftsFile() throws Exception {
        FragmentActivity recording = openCamera();
        View camera = camera(recording);
        GLSurfaceView.Renderer gl = glThread(camera);

        click(camera.findViewById(R.id.select_filter));
        RecyclerView filters = camera.findViewById(R.id.filter_list);
        // The list is laid out at 2000x200 so that position 4 has a view holder to click. That row
        // must be titled Sepia.
        AppHost.layout(filters, 2000, 200);
        View sepia = filters.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Sepia", ((TextView) sepia.findViewById(R.id.filter_title)).getText().toString());
        sepia.performClick();
        click(camera.findViewById(R.id.apply_caption));
        // The caption dialog is the latest dialog shown. Its positive button applies the typed
        // text to the camera's caption view.
        MaterialDialog captionDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) captionDialog.findViewById(R.id.caption)).setText("Visit example.com");
        captionDialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Visit example.com", ((TextView) camera.findViewById(R.id.caption_text)).getText().toString());
        ViewPager overlays = camera.findViewById(R.id.overlay_pager);
        assertEquals(View.VISIBLE, overlays.getVisibility());
        assertEquals(2, overlays.getAdapter().getCount());

        click(camera.findViewById(R.id.capture_button));
        advance(1500);
        // 1.5 s into the countdown the number reads 2. record later advances 5 s more, which runs
        // the countdown out.
        assertEquals("2", ((TextView) camera.findViewById(R.id.countdown_number)).getText().toString());
        File video = record(recording, camera, gl);

        Draft draft = draft();
        // The draft keeps the filter's upper-case name, not its title. Overlay index 0 is the
        // pager's first page, the first saved watermark.
        assertEquals("SEPIA", draft.getFilterName());
        assertEquals("Visit example.com", draft.getCaptionText());
        assertEquals(0, draft.getOverlayIndex());
        assertTrue(draft.getDurationTime() > 0);
        assertTrue("audio samples in " + video, video.length() > 0);
    }

    @Test
    public void resolutionZoomBrightnessAndCameraSwitchReachTheCamera() {
        FragmentActivity recording = openCamera();
        View camera = camera(recording);
        glThread(camera);
        // The front camera, id 1, is opened first; this is checked before the switch.
        Camera front = openedCamera(recording);
        // The camera opens facing the user; its recording sizes and zoom range, as the device reports them.
        front.getParameters().set("video-size-values", "1920x1080,1280x720,640x480");
        front.getParameters().set("zoom-supported", "true");
        front.getParameters().set("max-zoom", "30");

        click(camera.findViewById(R.id.video_recording_quality));
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, sizes.getListView().getCount());
        // Item 0 is the largest reported size. Picking it must store P1080 in the user settings
        // and relabel the button "1080p".
        shadowOf(sizes.getListView()).performItemClick(0);
        assertEquals(VideoResolution.P1080, app.userSettings().getVideoSize());
        assertEquals("1080p", ((TextView) camera.findViewById(R.id.video_recording_quality)).getText().toString());

        // Pinching from 200 to 400 px apart must set the camera's zoom to 20 out of the reported
        // maximum of 30.
        pinch(camera, 200, 400);
        assertTrue(host.waitFor(() -> front.getParameters().getZoom() == 20, 5000));

        click(camera.findViewById(R.id.adjust_brightness));
        View brighter = camera.findViewById(R.id.brightness_increase);
        long now = SystemClock.uptimeMillis();
        // The brightness button is held for 120 ms of looper time between down and up. The
        // camera's exposure compensation must then be above zero.
        brighter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        advance(120);
        brighter.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(host.waitFor(() -> front.getParameters().getExposureCompensation() > 0, 5000));

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(camera.findViewById(R.id.switch_camera));
        // Switching must open the back camera, id 0. Waiting is needed because the reopen is
        // asynchronous.
        assertTrue(host.waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 0, 5000));
    }

    @Test
    public void resolutionsAreThePreviewSizesWhenTheCameraReportsNoVideoSizes() {
        FragmentActivity recording = openCamera();
        View camera = camera(recording);
        glThread(camera);
        openedCamera(recording);
        // No "video-size-values": the device records at its preview sizes, 320x240 and 640x480.
        click(camera.findViewById(R.id.video_recording_quality));
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Of the two preview sizes, only 640x480 becomes an entry, labelled 480p.
        assertEquals(1, sizes.getListView().getCount());
        assertEquals("480p", sizes.getListView().getAdapter().getItem(0).toString());
    }

    /** The camera the recorder's controller opened, once it has opened one. */
    private Camera openedCamera(FragmentActivity recording) {
        // The controller is read by reflection from the camera fragment's cameraController field.
        // Its camera field is then polled until the asynchronous open has set it.
        Object controller = ReflectionHelpers.getField(recording.getSupportFragmentManager().findFragmentByTag("camera"), "cameraController");
        assertTrue(host.waitFor(() -> ReflectionHelpers.getField(controller, "camera") != null, 5000));
        return ReflectionHelpers.getField(controller, "camera");
    }

    @Test
    public void greenScreenImageIsPickedFromTheLibrary() {
        FragmentActivity recording = openCamera();
        View camera = camera(recording);
        // The renderer is cast to CameraSurfaceRenderer so its green-screen source can be read
        // after the pick.
        CameraSurfaceRenderer gl = (CameraSurfaceRenderer) glThread(camera);

        click(camera.findViewById(R.id.toggle_chromakey_effect));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice.getListView()).performItemClick(0);   // "Image"
        Activity search = host.runUntil(ContentSearchScreenActivity.class, 5000);
        RecyclerView list = search.findViewById(R.id.list);
        assertTrue(host.waitFor(() -> !titles(list).isEmpty(), 10000));
        // Only the user's own image (the spinner's first selection can load the page twice).
        assertEquals(Collections.singleton("Team photo"), new HashSet<>(titles(list)));
        list.getChildAt(0).performClick();

        // returnResult hands the picked image back to the recording screen, which must mark the
        // green-screen toggle as selected.
        host.returnResult();
        assertTrue(camera.findViewById(R.id.toggle_chromakey_effect).isSelected());
        // runUntil advances the looper on each poll, so work scheduled for the renderer runs until
        // its green-screen source changes to 2.
        assertTrue(runUntil(() -> gl.getGsSource() == 2, 10000));
    }

    @Test
    public void greenScreenVideoFromTheLibraryPlaysBehindTheCamera() {
        FragmentActivity recording = openCamera();
        View camera = camera(recording);
        glThread(camera);

        click(camera.findViewById(R.id.toggle_chromakey_effect));
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);   // "Video"
        Activity search = host.runUntil(ContentSearchScreenActivity.class, 5000);
        RecyclerView list = search.findViewById(R.id.list);
        assertTrue(host.waitFor(() -> titles(list).contains("Product walkthrough"), 10000));
        // The row is found by title, because the library's order is not fixed by this test.
        list.getChildAt(titles(list).indexOf("Product walkthrough")).performClick();

        host.returnResult();
        // The camera fragment's mediaPlayer field holds an ExoPlayer. It must be given the
        // walkthrough file and be set to play once ready.
        com.google.android.exoplayer2.SimpleExoPlayer player = ReflectionHelpers.getField(
                recording.getSupportFragmentManager().findFragmentByTag("camera"), "mediaPlayer");
        assertTrue(host.waitFor(() -> player.getCurrentMediaItem() != null, 5000));
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("walkthrough.mp4"));
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void imagePickerPagesOnWithoutTheClosedSearchsText() throws Exception {
        Store store = AppHost.server().store();
        List<Long> added = new ArrayList<>();
        try {
            for (int i = 1; i <= 40; i++) {
                // Each added image gets its own title, timestamps and itemable id (901 to 940),
                // and all of them reuse the seeded team photo URL. The store assigns each item's
                // id.
                ObjectNode item = JsonNodeFactory.instance.objectNode().put("type", "image").put("title", "Page image " + i)
                        .put("user_id", 1).put("shared", false).put("favorite", false).put("activities_count", 0)
                        .put("created_at", 1800000000 + i).put("updated_at", 1800000000 + i);
                item.putObject("itemable").put("id", 900 + i).put("url", "{base}s3/seed/team-photo.png").put("state", "finished");
                item.putArray("tag_ids");
                // The assigned ids are kept so the finally block can delete every added item, even
                // after a failure.
                added.add(store.insert("items", item).path("id").asLong());
            }
            // The search screen starts directly with 0, so only image items are loaded.
            Activity search = host.start(ContentSearchScreenActivity.createLaunchIntent(host.context, 0));
            RecyclerView list = search.findViewById(R.id.list);
            // The first pages, as many as the screen shows.
            assertTrue(host.waitFor(() -> shownTitles(list).contains("Page image 40"), 10000));
            // The condition is never true, so this just waits 500 ms. Idling the looper 100 ms
            // more lets page loads already in progress finish before the search opens.
            host.waitFor(() -> false, 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
            ((EditText) ((MaterialSearchView) search.findViewById(R.id.search_view)).getChildAt(0)).setText("Page image 4");
            assertTrue(host.waitFor(() -> shownTitles(list).size() == 2, 10000));
            // Going back closes the search. The pages loaded after that must be the unfiltered
            // list's, not the query's.
            search.onBackPressed();

            // The next pages are the unfiltered list's, up to "Team photo".
            host.waitFor(() -> {
                // Each poll lays the list out and scrolls 5000 px so the end is reached and the
                // next page loads. 41 is the 40 added images plus the user's own Team photo.
                AppHost.layout(list, 1000, 2000);
                list.scrollBy(0, 5000);
                return shownTitles(list).size() == 41;
            }, 10000);
            // The waitFor result above is ignored, and this assertion reports the actual count if
            // the list falls short.
            assertEquals(41, shownTitles(list).size());
        } finally {
            for (long id : added) {
                store.delete("items", id);
            }
        }
    }

    private static Set<String> shownTitles(RecyclerView list) {
        Set<String> titles = new HashSet<>();
        // Titles are taken from the adapter's data, not from laid-out rows, so items off screen
        // count too. Because it is a set, a title loaded twice counts once.
        for (Content content : ((EndlessContentListAdapter) list.getAdapter()).getData()) {
            titles.add(content.getTitle());
        }
        return titles;
    }

    @Test
    public void previewTrimsTheDraftAndReRecordDeletesIt() throws Exception {
        FragmentActivity recording = openCamera();
        View camera = camera(recording);
        click(camera.findViewById(R.id.capture_button));
        File video = record(recording, camera, glThread(camera));
        View editor = preview(recording, video);

        click(editor.findViewById(R.id.trim_button));
        View range = editor.findViewById(R.id.range);
        advance(400);
        // The start thumb goes from 2% to 30% of the width. 30% of the 4000 ms video is 1200 ms,
        // which shows as 00:01 and falls in the 1000 to 2000 ms start the draft must store.
        drag(range, 0.02f, 0.30f);
        assertEquals("00:01", ((TextView) editor.findViewById(R.id.time_start)).getText().toString());
        click(editor.findViewById(R.id.done));
        assertTrue(host.waitFor(() -> recording.getSupportFragmentManager().findFragmentByTag("thumbnail") != null, 5000));
        Draft draft = draft();
        assertTrue(draft.getStartTime() >= 1000 && draft.getStartTime() < 2000);
        // The end stays at the full 4000 ms, and the stored duration is also 4000. The duration is
        // the clip's whole length, not end minus start.
        assertEquals(4000, draft.getEndTime());
        assertEquals(4000, draft.getDurationTime());

        click(recording.getSupportFragmentManager().findFragmentByTag("thumbnail").getView().findViewById(R.id.redo));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(host.waitFor(() -> recording.getSupportFragmentManager().findFragmentByTag("camera") != null
                && recording.getSupportFragmentManager().findFragmentByTag("camera").isResumed(), 5000));
        // After re-recording, both the draft row and its video file must be gone.
        assertNull(draft());
        assertFalse(video.exists());
    }

    @Test
    public void thumbnailAndTitleScheduleTheUploadAndReturnHome() throws Exception {
        FragmentActivity recording = openCamera();
        View camera = camera(recording);
        click(camera.findViewById(R.id.capture_button));
        File video = record(recording, camera, glThread(camera));
        click(preview(recording, video).findViewById(R.id.done));
        assertTrue(host.waitFor(() -> recording.getSupportFragmentManager().findFragmentByTag("thumbnail") != null, 5000));

        View thumbnails = recording.getSupportFragmentManager().findFragmentByTag("thumbnail").getView();
        RecyclerView list = thumbnails.findViewById(R.id.thumbnail_list);
        // There are four thumbnails, from the frames preview adds at 0, 1, 2 and 3 s. Position 2
        // is the 2 s frame, which is why the upload must store 2000000 µs.
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 4, 10000));
        assertEquals(View.GONE, thumbnails.findViewById(R.id.thumbnail_generation_error).getVisibility());
        AppHost.layout(list, 1000, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(thumbnails.findViewById(R.id.done));
        MaterialDialog title = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) title.findViewById(R.id.subject)).setText("  Site visit  ");
        // The collector may run while the dialog is up; saving still has to reach the screen.
        System.gc();
        title.getActionButton(DialogAction.POSITIVE).performClick();

        // Saving returns to MainActivity. runUntil waits until that screen is on top.
        assertTrue(host.runUntil(MainActivity.class, 10000) instanceof MainActivity);
        assertTrue(host.waitFor(() -> uploads().size() == 1, 5000));
        Upload upload = uploads().get(0);
        assertEquals("Site visit", upload.getDraft().getTitle());
        assertEquals(2000000L, upload.getDraft().getThumbnailTimestamp());
        assertNull(draft());
        // The thumbnail file is keyed by the user and the upload's media id. The draft row is
        // gone, but the video file stays for the upload.
        File thumbnail = app.fileStorage().getThumbnailFile(userId, upload.getMediaId());
        assertTrue(thumbnail.length() > 0);
        assertTrue(video.exists());
    }

    /** MainActivity's FAB Record, up to the camera. */
    private FragmentActivity openCamera() {
        MainActivity main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));
        main.findViewById(R.id.fab).performClick();
        // The main FAB has to open first so that its record FAB can be clicked.
        main.findViewById(R.id.record_fab).performClick();
        FragmentActivity recording = (FragmentActivity) host.runUntil(RecordingScreenActivity.class, 5000);
        // The camera fragment is added under the "camera" tag. The other helpers and tests find it
        // by that tag.
        assertTrue(host.waitFor(() -> recording.getSupportFragmentManager().findFragmentByTag("camera") != null, 5000));
        return recording;
    }

    private static View camera(FragmentActivity recording) {
        return recording.getSupportFragmentManager().findFragmentByTag("camera").getView();
    }

    /**
     * The preview's renderer, after the GL thread's first calls (surface created and sized, one
     * frame drawn), which the test makes in its place.
     */
    private GLSurfaceView.Renderer glThread(View camera) {
        // mRenderer is GLSurfaceView's private field holding the renderer given to setRenderer.
        // The null GL arguments mirror a thread that has no EGL objects to pass.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(camera.findViewById(R.id.camera_preview), "mRenderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1280, 720);
        renderer.onDrawFrame(null);
        return renderer;
    }

    /**
     * From a pressed capture button: the countdown runs out, the camera records while the GL
     * thread draws a second of frames, and the button stops it; returns the draft's video file
     * once the editor shows.
     */
    private File record(FragmentActivity recording, View camera, GLSurfaceView.Renderer gl) throws Exception {
        // 5 s of looper time runs out the countdown, whether or not a test has already advanced
        // part of it. Recording then starts and inserts the draft.
        advance(5000);
        assertTrue(host.waitFor(() -> draft() != null, 5000));
        // The draft's media id names the video file that recording writes to.
        File video = app.fileStorage().getVideoFile(userId, draft().getMediaId());
        for (int i = 0; i < 30; i++) {
            gl.onDrawFrame(null);
            Thread.sleep(33);
            // Thirty frames 33 ms apart make about one second. The real sleep lets the recorder's
            // threads run, and advance moves the looper's clock by the same amount.
            advance(33);
        }
        click(camera.findViewById(R.id.capture_button));
        // Stopping hands over to the editor fragment. The looper has to keep advancing while the
        // file is finished, so runUntil is used rather than a plain wait.
        assertTrue(runUntil(() -> recording.getSupportFragmentManager().findFragmentByTag("editor") != null, 10000));
        return video;
    }

    /**
     * The editor, once its video is prepared: the device's player takes the draft's file as 4 s long
     * (Robolectric's VideoView only keeps the path) and its frame retriever finds a frame each second.
     */
    private View preview(FragmentActivity recording, File video) throws Exception {
        // The MediaInfo arguments are a 4000 ms duration and no preparation delay. Every player
        // prepared on this path then reports a 4 s length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Frames are added in microseconds at 0, 1, 2 and 3 s, four in all, for the editor and the
        // thumbnail list to retrieve.
        for (long us = 0; us < 4000000; us += 1000000) {
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), us, Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        }
        View editor = recording.getSupportFragmentManager().findFragmentByTag("editor").getView();
        VideoView videoView = editor.findViewById(R.id.video_view);
        // The test waits until the editor has set its path, then prepares a player of its own on
        // that path and passes it to the editor's listener, since the VideoView shadow prepares
        // nothing.
        assertTrue(host.waitFor(() -> video.getAbsolutePath().equals(shadowOf(videoView).getVideoPath()), 5000));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getAbsolutePath());
        player.prepare();
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        // 4000 ms shows as "00:04", which confirms the editor read the duration from that prepared
        // player.
        assertEquals("00:04", ((TextView) editor.findViewById(R.id.time_end)).getText().toString());
        return editor;
    }

    /** A finger moving the range's start thumb from one fraction of its width to another. */
    private static void drag(View range, float from, float to) {
        long now = SystemClock.uptimeMillis();
        float y = range.getHeight() / 2f;
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, range.getWidth() * from, y, 0));
        // The finger moves through the midpoint, then reaches the target, and each event is 50 ms
        // after the previous one. All of them are at half the view's height.
        range.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, range.getWidth() * (from + to) / 2, y, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, range.getWidth() * to, y, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, range.getWidth() * to, y, 0));
    }

    /** Two fingers moving apart up the screen: to the first distance, where the pinch begins, then to the second. */
    private static void pinch(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        // Shifting 1 into the pointer-index bits makes the second down and the up refer to the
        // second finger.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        // The gaps between the fingers per event are: 100 for both downs, then from, then to, then
        // to for the lift. For example, a gap of 200 puts the fingers at y 135 and 335.
        float[] gaps = {100, 100, from, to, to};
        for (int i = 0; i < actions.length; i++) {
            // The first event carries one pointer and the rest carry two, so only as many
            // properties and coords as the count are passed.
            int count = i == 0 ? 1 : 2;
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
            for (int f = 0; f < count; f++) {
                at[f] = new MotionEvent.PointerCoords();
                at[f].x = 160;
                at[f].y = 235 + (f == 0 ? -gaps[i] : gaps[i]) / 2;
            }
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, actions[i], count,
                    java.util.Arrays.copyOf(fingers, count), at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /** A tap, and the main looper run as after a tap (ButterKnife's click guard opens again). */
    private static void click(View view) {
        view.performClick();
        // idle runs the tasks already due without moving the clock, so delayed work waits for
        // advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper with its clock moving on, as time passes on a device. */
    private static void advance(long millis) {
        // idleFor moves the looper's clock by millis and runs each delayed task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean runUntil(BooleanSupplier condition, long millis) {
        // Each poll moves the looper on 100 ms before checking. Work that needs timers to fire can
        // then finish while the test waits.
        return host.waitFor(() -> {
            advance(100);
            return condition.getAsBoolean();
        }, millis);
    }

    /** The titles of the list's rows, as laid out. */
    private static List<String> titles(RecyclerView list) {
        // The list is laid out first so its child rows exist. Rows without a video_title view, if
        // there are any, add no title.
        AppHost.layout(list, 1000, 2000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.video_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private Draft draft() {
        // Takes the first emission of all draft rows, subscribed on the io scheduler and blocked
        // on. It returns null when there is none and otherwise the first row, since a test holds
        // at most one draft.
        List<Draft> rows = app.dorroraDatabase().getDraftsDAO().getAllRows()
                .subscribeOn(Schedulers.io()).blockingFirst();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<Upload> uploads() {
        // Reads every upload row the same way, as the first emission taken on the io scheduler.
        return app.dorroraDatabase().getUploadsDAO().getAllUploads().subscribeOn(Schedulers.io()).blockingFirst();
    }
}
