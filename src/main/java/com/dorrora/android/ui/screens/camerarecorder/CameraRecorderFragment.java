/*
 * Runs a camera recording screen: a GL camera preview with filter, brightness, pinch zoom,
 * caption, watermark, autocue script and an optional chroma-key background taken from a chosen
 * image or looping muted video. The capture button starts a three-second countdown, then asks the
 * presenter to begin, and onRequestVideoPath builds a muxer with video and audio encoders for the
 * given file. Stopping the muxer leads to the encoders' onStopped callback, which either reports
 * the finished take to the presenter or cancels it, depending on deleteRecording. The background's
 * player, source and saved position are shared fields that lifecycle callbacks release and
 * rebuild, and a background chosen before the GL surface exists waits for the renderer's
 * surface-created callback.
 */
package com.dorrora.android.ui.screens.camerarecorder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.media.camera.CameraController;
import com.dorrora.android.media.camera.CameraSettings;
import com.dorrora.android.media.camera.CameraSurfaceRenderer;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.media.encoder.MediaAudioEncoder;
import com.dorrora.android.media.encoder.MediaEncoder;
import com.dorrora.android.media.encoder.MediaMuxerWrapper;
import com.dorrora.android.media.encoder.MediaVideoEncoder;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.dialog.CaptionOverlayDialog;
import com.dorrora.android.ui.screens.BaseFragment;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenActivity;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenComponent;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenActivity;
import com.dorrora.android.ui.widgets.AutoCueView;
import com.dorrora.android.ui.widgets.BrightnessSlider;
import com.dorrora.android.ui.widgets.CameraGLSurfaceView;
import com.dorrora.android.ui.widgets.CameraOptionButton;
import com.dorrora.android.ui.widgets.CameraRotationView;
import com.dorrora.android.ui.widgets.CaptionOverlay;
import com.dorrora.android.ui.widgets.CaptureButton;
import com.dorrora.android.ui.widgets.CountdownTextView;
import com.dorrora.android.ui.widgets.CountdownView;
import com.dorrora.android.ui.widgets.FilterSelector;
import com.dorrora.android.ui.widgets.OverlayViewPager;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Implements the presenter's View interface. The presenter is attached in onViewCreated and
 * detached in onDestroyView, so its callbacks into this class only arrive while the view exists.
 */
public class CameraRecorderFragment extends BaseFragment implements CameraRecorderPresenter.View {

    /**
     * The injected fields are filled by getComponent().inject(this) at the start of onCreateView
     * and are null before that call.
     */
    @Inject
    CameraRecorderPresenter presenter;

    @Inject
    UserSettings userSettings;

    @Inject
    WatermarkController watermarkController;

    /**
     * Besides being bound, this view acts as a check in onResume and onPause that the fragment's
     * views are currently bound before they are touched.
     */
    @BindView(R.id.content_root)
    View contentRoot;

    @BindView(R.id.camera_preview)
    CameraGLSurfaceView surfaceView;

    @BindView(R.id.brightness_slider)
    BrightnessSlider brightnessSlider;

    @BindView(R.id.countdown_view)
    CountdownView countdownView;

    @BindView(R.id.camera_rotation)
    CameraRotationView cameraRotationView;

    @BindView(R.id.countdown)
    CountdownTextView countdownTextView;

    @BindView(R.id.autocue)
    AutoCueView autoCueView;

    @BindView(R.id.filter_selector)
    FilterSelector filterSelector;

    @BindView(R.id.caption_overlay)
    CaptionOverlay captionOverlay;

    @BindView(R.id.capture_button)
    CaptureButton captureButton;

    @BindView(R.id.overlay_pager)
    OverlayViewPager overlayPager;

    @BindView(R.id.camera_controls)
    View cameraControls;

    @BindView(R.id.adjust_brightness)
    CameraOptionButton adjustBrightnessButton;

    @BindView(R.id.select_filter)
    CameraOptionButton selectFilterButton;

    @BindView(R.id.apply_caption)
    CameraOptionButton applyCaptionButton;

    @BindView(R.id.select_script)
    CameraOptionButton selectScriptButton;

    @BindView(R.id.toggle_watermark)
    CameraOptionButton watermarkButton;

    @BindView(R.id.toggle_chromakey_effect)
    CameraOptionButton chromakeyEffectButton;


    /**
     * Fixed to a 16:9 ratio in onCreateView.
     */
    @BindView(R.id.aspect_ratio_layout)
    AspectRatioFrameLayout aspectRatioFrameLayout;

    /**
     * Player for the background video. initializePlayer creates it in onResume and releasePlayer
     * nulls it in onPause and onStop, so it only exists while the fragment is resumed.
     */
    SimpleExoPlayer mediaPlayer;
    /**
     * A non-null value marks an active video background. The countdown listener, the
     * surface-created callback and initializePlayer read it, and clearing it, as the chroma-key
     * toggle does, stops those paths from touching the player.
     */
    private MediaSource videoSource;

    @BindView(R.id.loading_video_progress_bar)
    ProgressBar loadingVideoProgressBar;

    @BindView(R.id.video_recording_quality)
    Button videoSizeButton;

    @BindView(R.id.zoom_layout)
    FrameLayout zoomFrameLayout;

    /**
     * releasePlayer saves these two values and initializePlayer restores them, so the background
     * video resumes where it was after a pause.
     */
    private boolean startAutoPlay;
    private long startPosition;
    private final String TAG = "GS_EF";

    /**
     * The script is stored under the "script" key, which onViewCreated reads back and passes to
     * the presenter.
     */
    public static CameraRecorderFragment newInstance(Script script) {
        CameraRecorderFragment fragment = new CameraRecorderFragment();

        Bundle args = new Bundle();
        args.putSerializable("script", script);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The renderer and controller are created in onCreateView. The muxer and the two encoders only
     * exist from onRequestVideoPath until the recording stops or onStop runs.
     */
    private CameraSurfaceRenderer cameraSurfaceRenderer;
    private CameraController cameraController;
    private MediaMuxerWrapper mediaMuxerWrapper;
    private MediaVideoEncoder mediaVideoEncoder;
    private MediaAudioEncoder mediaAudioEncoder;
    /**
     * Set only by swtichCamera, which hands the renderer both the new and the previous facing.
     */
    private CameraSettings.Facing oldFacing;

    /**
     * The last filter applied. It starts as null, so the first applyFilter call from onCreateView
     * never takes the early return.
     */
    private Filter filter;
    /**
     * Null after the caption is removed. Besides the overlay, it is passed to recordingCompleted
     * and decides the "none" or "1" caption flag.
     */
    private String captionText;
    private int captionColour;

    /**
     * Becomes true once a background is ready or has failed to load. onResume then hides the
     * spinner instead of leaving it showing.
     */
    private boolean isGsPrepared = false;

    private LogoOverlayPagerAdapter pagerAdapter;
    private CameraSettings cameraSettings;

    /**
     * onPause sets it to true and onResume sets it to false. The delayed onStopped handler reads
     * it to choose between presenter.cancel() and recordingCompleted.
     */
    private boolean deleteRecording;
    /**
     * Filled lazily by showVideoSize from the camera's supported sizes.
     */
    private List<VideoResolution> availableVideoSizes;
    private VideoResolution selectedVideoSize;

    /**
     * Bound to the looper of the thread that constructs the fragment. Progress changes and delayed
     * player and encoder work are posted here, so callbacks from the renderer, Glide or the
     * encoders do not touch views directly.
     */
    private final Handler handler = new Handler();

    /**
     * gsSource is "video" or "image", and gsUrl is the chosen content's URL. They let the
     * surface-created callback restart an image background.
     */
    private String gsSource;
    private String gsUrl;

    /**
     * lastZoomValue is the last level sent to the camera controller. lastScale carries the pinch
     * scale across gestures and never drops below 1.
     */
    private ScaleGestureDetector mScaleDetector;
    private int lastZoomValue = 1;
    private long startTime;
    private boolean isRecording;

    private float lastScale = 1f;

    /**
     * Registered only when a background is chosen, or the player is rebuilt, before the GL surface
     * exists. It removes itself on the first callback, so it runs once per registration.
     */
    private CameraSurfaceRenderer.CameraSurfaceRendererListener onCameraSurfaceRendererListener = new CameraSurfaceRenderer.CameraSurfaceRendererListener(){

        @Override
        public void onSurfaceCreated() {
            cameraSurfaceRenderer.setOnCameraSurfaceRendererListener(null);
            Log.d(TAG, "Surface is created");
            // A pending video wins over an image. The image path also needs gsSource to be "image"
            // and a URL to be present.
            if (videoSource != null) {
                Log.d(TAG, String.format("Video source is available, start position: %d", startPosition));
                // Video start is posted to the handler rather than run inside the renderer's
                // callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlayingGsVideo(videoSource);
                    }
                });
            } else if ("image".equals(gsSource) && gsUrl != null) {
                startShowGsBitmap(gsUrl);

            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Installed only while a background is loading. It shows the spinner in landscape and hides it
     * in portrait, and it is removed once the background is prepared or fails.
     */
    CameraRotationView.CameraRotationViewListener cameraRotationViewListener = new CameraRotationView.CameraRotationViewListener() {
        @Override
        public void orientationChanged(int orientation) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                hideProgress();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showProgress();
            }
        }
    };

    /**
     * Handles two request codes: 510 comes from onSelectScript's script list and 10001 from the
     * background content search. A non-OK result for 10001 turns the chroma-key button back off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 510) {
                Script script;
                // The chosen script is also copied into the activity's intent under "script"
                // before being handed to the presenter.
                script = (Script)data.getSerializableExtra("EXTRA_SCRIPT");

                Intent intent = getActivity().getIntent();
                intent.putExtra("script", script);
                presenter.setScript(script);
                autoCueView.showAutocue(true);
            } else if (requestCode == 10001) {
                // Any previous background is cleared first, so an old video or image cannot be
                // restarted by the surface callback. The start position is reset so the new video
                // plays from its beginning.
                Content content = (Content) data.getSerializableExtra("content");
                gsSource = null;
                gsUrl = null;

                videoSource = null;
                startPosition = 0;

                // Only the content type "video" goes through the player. Every other type is
                // loaded as an image from the item's URL.
                if ("video".equals(content.getContentType())) {
                    if (content.getItemable() == null) {
                        showMessage("Error", "Internal error during loading content.");
                    } else {
                        gsSource = "video";
                        gsUrl = content.getItemable().getUrl();
                        Uri uri = Uri.parse(gsUrl);

                        DefaultDataSourceFactory dataSourseFactory = new DefaultDataSourceFactory(getContext(), "ExoplayerDemo");
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        // A progressive source is built from the URL. Playback starts at once if
                        // the renderer's surface exists; otherwise it waits for onSurfaceCreated.
                        videoSource = new ProgressiveMediaSource.Factory(dataSourseFactory, extractorsFactory).createMediaSource(uri);

                        // With no renderer yet, nothing starts here, but the source stays in the
                        // field for later use.
                        if(cameraSurfaceRenderer != null) {
                            if (cameraSurfaceRenderer.isSurfaceCreated()) {
                                startPlayingGsVideo(videoSource);
                            } else {
                                cameraSurfaceRenderer.setOnCameraSurfaceRendererListener(onCameraSurfaceRendererListener);
                            }
                        }
                    }
                } else {
                    // An image background needs both an item and a URL; otherwise the user sees an
                    // error dialog.
                    if (content.getItemable() != null && content.getItemable().getUrl() != null) {
                        Log.d(TAG, String.format("CameraRecorderFragment.onActivityResult, url: %s", content.getItemable().getUrl()));
                        gsSource = "image";
                        gsUrl = content.getItemable().getUrl();

                        if(cameraSurfaceRenderer != null) {
                            if (cameraSurfaceRenderer.isSurfaceCreated()) {
                                startShowGsBitmap(gsUrl);
                            } else {
                                cameraSurfaceRenderer.setOnCameraSurfaceRendererListener(onCameraSurfaceRendererListener);
                            }
                        }
                    } else {
                        showMessage("Error", "Internal error during loading content.");
                    }
                }
                // The presenter is told about the content on every OK result for this request
                // code, including the branches that only showed an error.
                presenter.setChromokeyBackground(content);
            }
        } else {
            if (requestCode == 10001) {
                onCancelGreenScreenEffect();
            }
        }
    }

    /**
     * Builds and shows a dialog that has only a title and a message, with no buttons.
     */
    private void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setMessage(message);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Loads the URL as a bitmap through Glide. submit() gives no target, so results only arrive
     * through the listener. Both outcomes mark the background as prepared, remove the rotation
     * listener and hide the spinner.
     */
    private void startShowGsBitmap(String uri) {
        Log.d(TAG, String.format("startShowGsBitmap, load bitmap for %s", uri));
        showProgress();
        cameraRotationView.setOnCameraRotationViewListener(cameraRotationViewListener);
        Glide.with(getActivity())
                .asBitmap()
                .load(uri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        cameraRotationView.setOnCameraRotationViewListener(null);
                        // Failure still counts as prepared, so onResume will not bring the spinner
                        // back for this image.
                        isGsPrepared = true;
                        hideProgress();
                        Log.d(TAG, String.format("Glide loading image error: %s", e.getMessage()));
                        showMessage("Error", e.getMessage());
                        // Returning false lets Glide continue its own failure handling after this
                        // listener.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        cameraRotationView.setOnCameraRotationViewListener(null);
                        isGsPrepared = true;
                        hideProgress();
                        Matrix matrix = new Matrix();
                        // The bitmap is stretched to the view's size at load time. For example, a
                        // 1920x1080 image on a 1080x1920 view becomes 1080x1920, whatever its
                        // aspect ratio.
                        Bitmap bmp = Bitmap.createScaledBitmap(resource, surfaceView.getWidth(), surfaceView.getHeight(), true);
                        Log.d(TAG, String.format("CameraRecorderFragment.startShowGsBitmap Set setDataSourceGsImage"));
                        cameraSurfaceRenderer.setDataSourceGsImage(bmp);
                        return false;
                    }
                }).submit();
    }

    /**
     * The null check is needed because the runnable runs later, when the view may no longer be
     * bound. hideProgress below works the same way.
     */
    private void showProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingVideoProgressBar != null) {
                    loadingVideoProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void hideProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingVideoProgressBar != null) {
                    loadingVideoProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The player is prepared, seeked to the
     * saved startPosition and handed to the renderer. Any exception is printed and only removes
     * the rotation listener; the user sees no error.
     */
    private void startPlayingGsVideo(MediaSource videoSource) {
            try {
                mediaPlayer.setPlayWhenReady(true);
                mediaPlayer.prepare(videoSource);
                mediaPlayer.seekTo(startPosition);
                cameraSurfaceRenderer.setGsPlayerSurface(mediaPlayer);
            } catch (Exception e) {
                cameraRotationView.setOnCameraRotationViewListener(null);
                e.printStackTrace();
            }
    }

    /**
     * Retaining the instance keeps fields such as videoSource, startPosition, gsUrl and the
     * selected size across configuration changes, while the views are rebuilt.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first, because userSettings and watermarkController are used later
        // in this method.
        getComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_camera_recorder, container, false);
        Timber.d("Inflated view %s, children %d", view, ((ViewGroup) view).getChildCount());

        // Binding must happen before any @BindView field is used below. unbinder is presumably
        // released by BaseFragment.
        unbinder = ButterKnife.bind(this, view);

        aspectRatioFrameLayout.setAspectRatio(16f/9f);

        cameraSettings = new CameraSettings(getContext());

        // The stored filter is read before the renderer is built, because the renderer takes it as
        // its initial filter. applyFilter then records it and updates the selector.
        Filter tempFilter = cameraSettings.getFilter();

        cameraController = new CameraController(surfaceView, brightnessSlider);
        cameraSurfaceRenderer = new CameraSurfaceRenderer(getContext(),
                                                          surfaceView,
                                                          cameraController,
                                                          cameraSettings,
                                                          tempFilter);

        // false means a background video is still preparing, so the spinner is shown and follows
        // rotation. true removes the rotation listener and hides the spinner.
        cameraSurfaceRenderer.setPrepareGsVideoListener(prepare -> {
            isGsPrepared = prepare;
            if(isGsPrepared) {
                cameraRotationView.setOnCameraRotationViewListener(null);
                hideProgress();
            } else {
                cameraRotationView.setOnCameraRotationViewListener(cameraRotationViewListener);
                showProgress();
            }
        });

        // The surface view and brightness slider share the single controller created above. The
        // renderer drives the surface view.
        surfaceView.setCameraSurfaceRenderer(cameraSurfaceRenderer);
        surfaceView.setCameraController(cameraController);
        brightnessSlider.setCameraController(cameraController);

        filterSelector.setSelectorUpdateListener(selectorUpdateListener);
        applyFilter(tempFilter);

        // The saved caption and its position, size, mode and colour are restored to the overlay
        // only when the text is not blank.
        captionText = cameraSettings.getCaption();

        if (StringUtils.isNotBlank(captionText) && captionOverlay != null) {
            captionOverlay.setCaption(captionText);
            captionOverlay.setPosition(cameraSettings.getCaptionPosition());
            captionOverlay.setSize(cameraSettings.getCaptionSize());
            captionOverlay.setMode(cameraSettings.getCaptionMode());
            captionOverlay.setColour(cameraSettings.getCaptionColour());
            applyCaptionButton.setSelected(true);
        }

        applyCaptionButton.setSelected(StringUtils.isNotBlank(captionText));
        // Mode and colour are copied even without a caption, so the caption dialog opens with the
        // saved choices.
        captionMode = cameraSettings.getCaptionMode();
        captionColour = cameraSettings.getCaptionColour();

        captureButton.setCaptureButtonListener(captureButtonListener);
        countdownTextView.setCountdownListener(countdownListener);
        countdownTextView.setPrompt("Smile");

        // Each pager page is a watermark from the controller. The selected page is saved on every
        // change and restored right after.
        pagerAdapter = new LogoOverlayPagerAdapter(getContext(), watermarkController);

        overlayPager.setAdapter(pagerAdapter);
        overlayPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                userSettings.setSelectedOverlayPosition(position);
            }
        });
        overlayPager.setCurrentItem(userSettings.getSelectedOverlayPosition());

        // Sets the countdown view's limit to 300 seconds.
        countdownView.setMaxSeconds(300);

        autoCueView.setDefaults(cameraSettings.getAutocueSize(), cameraSettings.getAutocueSpeed());
        autoCueView.showAutocue(false);

        // The watermark starts selected; enableWaterMark(false) from the presenter may turn it
        // off.
        watermarkButton.setSelected(true);

        // When launched from a details screen with content in its intent, the intent is replayed
        // as a successful content result after 600 ms. This works because onActivityResult reads
        // the same "content" extra from its data argument.
        if (getActivity().getIntent() != null) {
            Content content = (Content) getActivity().getIntent().getSerializableExtra("content");
            boolean  fromDetails = getActivity().getIntent().getBooleanExtra("from_details", false);
            Intent intent = getActivity().getIntent();

            if (fromDetails && content != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onActivityResult(10001, Activity.RESULT_OK, intent);
                    }
                }, 600);
            }
        }

        // Zoom follows the pinch scale times the scale kept from earlier gestures. The int cast
        // truncates before the multiply by 10, so levels come in steps of 10: a product of 1.7
        // gives 10 and 2.3 gives 20. The level is clamped to 0..getMaxZoom() and only sent when it
        // changes.
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                int i = (int) (detector.getScaleFactor() * lastScale) * 10;

                if (i < 0) {
                    i = 0;
                } else if (i > cameraController.getMaxZoom()) {
                    i = cameraController.getMaxZoom();
                }

                if (i != lastZoomValue) {
                    lastZoomValue = i;
                    cameraController.zoom(lastZoomValue);
                }
                return super.onScale(detector);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                Log.d("Scale1", "onScaleBegin");
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                Log.d("Scale1", "onScaleEnd");
                lastScale = detector.getScaleFactor() * lastScale;
                if(lastScale < 1.0f) {
                    lastScale = 1.0f;
                }
                super.onScaleEnd(detector);
            }

        });
        // The root consumes every touch for zooming. The pager's listener returns false, so swipes
        // still change the watermark page while pinches zoom.
        view.setOnTouchListener((v, event) -> {
            mScaleDetector.onTouchEvent(event);
            return true;
        });

        overlayPager.setOnTouchListener((v, event) -> {
            mScaleDetector.onTouchEvent(event);
            return false;
        });

        return view;
    }

    /**
     * Maps each supported camera size into a resolution bucket, keeping the controller's order and
     * adding one entry per match. For example, 1920x1080 gives P1080, 1280x720 gives P720 and
     * 800x600 gives P480. The loop stops at the first P480 match. A size between buckets, such as
     * 1280x960 with a height of at least 900, matches none.
     */
    public List<VideoResolution> getDeviceVideoSizes() {
        List<Camera.Size> supportedVideoSizes = cameraController.getSupportedVideoSizes();
        if (supportedVideoSizes.size() == 0) {
            return new ArrayList<>();
        }

        List<VideoResolution> sizes = new ArrayList<>();
        for (int i = 0; i < supportedVideoSizes.size(); i++) {
            int width = supportedVideoSizes.get(i).width;
            int height = supportedVideoSizes.get(i).height;
            if (width >= 1920 && height >= 1080 && width < 2048 && height < 1152) {
                sizes.add(VideoResolution.P1080);
            }
            if (width >= 1280 && height >= 720 && width < 1920 && height < 900) {
                sizes.add(VideoResolution.P720);
            }
            if (width >= 640 && height >= 480 && width < 1280 && height < 720) {
                sizes.add(VideoResolution.P480);
                break;
            }
        }

        return sizes;
    }

    /**
     * Only turns the watermark off; passing true leaves the button and pager as they are.
     */
    @Override
    public void enableWaterMark(boolean enabled) {
        if (!enabled) {
            watermarkButton.setSelected(false);
            overlayPager.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter is attached before the script from the arguments is passed on. When no video
     * size is saved, P720 is chosen and saved, so later reads find a value.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        if (getArguments() != null && getArguments().getSerializable("script") != null) {
            presenter.setScript((Script) getArguments().getSerializable("script"));
        }

        selectedVideoSize = userSettings.getVideoSize();

        if (selectedVideoSize == null) {
            selectedVideoSize = VideoResolution.P720;
            userSettings.setVideoSize(selectedVideoSize);
        }

        videoSizeButton.setText(selectedVideoSize.getName());
        videoSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoSize();
            }
        });
    }

    /**
     * Fills the size list the first time, or again when it is empty. If no size is saved, the
     * first device size is used. checkedItem stays -1 when no name matches, which leaves the
     * dialog with no choice preselected.
     */
    private void showVideoSize() {
        if (selectedVideoSize == null || availableVideoSizes == null || availableVideoSizes.isEmpty()) {
            selectedVideoSize = userSettings.getVideoSize();

            availableVideoSizes = getDeviceVideoSizes();

            if (selectedVideoSize == null && availableVideoSizes.size() > 0) {
                selectedVideoSize = availableVideoSizes.get(0);
            }
        }

        String[] items = new String[availableVideoSizes.size()];

        for (int i = 0; i < availableVideoSizes.size(); i++) {
            items[i] = availableVideoSizes.get(i).getName();
        }

        int checkedItem = -1;
        for (int i = 0; i < items.length; i++) {
            items[i] = availableVideoSizes.get(i).getName();

            if (selectedVideoSize.getName().equals(items[i])) {
				checkedItem = i;
			}
        }

        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("Video resolution for recording")
                .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is saved to settings and shown on the button.
                        // onRequestVideoPath reads it for the next recording.
                        userSettings.setVideoSize(availableVideoSizes.get(which));
                        selectedVideoSize = availableVideoSizes.get(which);
                        videoSizeButton.setText(selectedVideoSize.getName());
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Makes the next initializePlayer start the video from zero and play it automatically.
     */
    private void clearStartPosition() {
        startPosition = 0;
        startAutoPlay = true;
    }

    /**
     * The play state and position (clamped to at least 0) are saved before release so
     * initializePlayer can restore them. The listener is removed so this instance sends no more
     * callbacks. Nulling the field makes initializePlayer build a fresh player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            Log.d(TAG, "releasePlayer");

            mediaPlayer.removeListener(mediaPlayerListener);
            startAutoPlay = mediaPlayer.getPlayWhenReady();
            startPosition = Math.max(0, mediaPlayer.getContentPosition());
            Log.d(TAG, String.format("seekto: %d", startPosition));
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Builds a muted player that loops forever. When the surface exists and a video is pending,
     * the renderer's background is set to none until the READY state switches it to video.
     * Otherwise the surface callback is registered, which also restores an image background.
     */
    private void initializePlayer() {
        if (mediaPlayer == null) {
            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
            mediaPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
            mediaPlayer.setVolume(0);
            mediaPlayer.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);
            mediaPlayer.addListener(mediaPlayerListener);
            mediaPlayer.setPlayWhenReady(startAutoPlay);
            mediaPlayer.seekTo(startPosition);

            Log.d(TAG, "initialize ExoPlayer");

            if (cameraSurfaceRenderer.isSurfaceCreated() && videoSource != null) {
                Log.d(TAG, "Surface is created and video source is available");

                cameraSurfaceRenderer.setGsSource(CameraSurfaceRenderer.GreenScreenSource.none);

                Log.d(TAG, String.format("video start position: %d", startPosition));

                mediaPlayer.seekTo(startPosition);
                mediaPlayer.setPlayWhenReady(true);
                // Prepare the player with the source.
                mediaPlayer.prepare(videoSource);
                cameraSurfaceRenderer.setGsPlayerSurface(mediaPlayer);
            } else {
                Log.d(TAG, "Surface is not created yet");
                cameraSurfaceRenderer.setOnCameraSurfaceRendererListener(onCameraSurfaceRendererListener);
            }
        }
    }

    /**
     * READY switches the renderer to the video background and hides the spinner. BUFFERING shows
     * it and IDLE hides it. Player errors hide the spinner and show the message in a dialog.
     */
    private Player.EventListener mediaPlayerListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_READY:
                    cameraSurfaceRenderer.setGsSource(CameraSurfaceRenderer.GreenScreenSource.video);
                    hideProgress();
                    break;
                case Player.STATE_IDLE:
                    hideProgress();
                    break;
                case Player.STATE_BUFFERING:
                    showProgress();
                    break;
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (!isLoading) {
                hideProgress();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            hideProgress();
            showMessage("Error", error.getMessage());
        }
    };

    /**
     * The player is rebuilt before the view work. The contentRoot check skips view work when views
     * are not bound. Clearing deleteRecording means a take stopped after this point is kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        autoCueView.changedValueListener = onChangedValueListener;

        initializePlayer();

        if (contentRoot != null) {

            if (isGsPrepared) {
                hideProgress();
            }
            cameraRotationView.startListening();

            if (countdownTextView != null) {
                countdownTextView.setCountdownListener(countdownListener);
            }

            autoCueView.preview();
            deleteRecording = false;
            startCameraPreview();
        }
    }

    /**
     * Drops the encoder references; the muxer itself is stopped by stopRecording.
     */
    @Override
    public void onStop() {
        releasePlayer();
        mediaVideoEncoder = null;
        mediaAudioEncoder = null;
        super.onStop();
    }

    /**
     * deleteRecording is set before resetScreen. resetScreen stops any running recording, and 1200
     * ms later the video encoder's onStopped sees the flag and calls presenter.cancel() instead of
     * completing.
     */
    @Override
    public void onPause() {
        autoCueView.changedValueListener = null;
        releasePlayer();
        if (contentRoot != null) {
            cameraRotationView.stopListening();
            stopCameraPreview();
            hideProgress();
        }
        deleteRecording = true;
        resetScreen();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Throws IllegalArgumentException when no component is registered under
     * RecordingScreenComponent.KEY, so the component must exist before onCreateView runs.
     */
    private RecordingScreenComponent getComponent() {
        final RecordingScreenComponent component = (RecordingScreenComponent) ComponentManager.get()
                .getComponent(RecordingScreenComponent.KEY);
        if (component == null) {
            Timber.e("RecordingScreenComponent is null!");
            throw new IllegalArgumentException("RecordingScreenComponent is null!");
        }

        return component;
    }

    /**
     * The preview's pause and resume follow the fragment through the surface view's own onResume
     * and onPause.
     */
    private void startCameraPreview() {
        surfaceView.onResume();
    }

    private void stopCameraPreview() {
        surfaceView.onPause();
    }

    /**
     * Flips BACK and FRONT and records the old facing. Any other facing value changes nothing and
     * leaves oldFacing unchanged. Settings, renderer and controller are updated in that order.
     */
    @DebugLog
    @OnClick(R.id.switch_camera)
    @Optional
    public void swtichCamera() {
        closeDialogs();

        CameraSettings.Facing newFacing = cameraSettings.getCameraFacing();

        switch (newFacing) {
            case BACK:
                newFacing = CameraSettings.Facing.FRONT;
                oldFacing = CameraSettings.Facing.BACK;
                break;
            case FRONT:
                newFacing = CameraSettings.Facing.BACK;
                oldFacing = CameraSettings.Facing.FRONT;
                break;
            default:
                break;
        }
        cameraSettings.setFacing(newFacing);
        cameraSurfaceRenderer.setFacing(newFacing, oldFacing);
        cameraController.switchCamera(newFacing);
    }

    /**
     * The filter panel and brightness slider exclude each other: this hides the slider and toggles
     * the filter panel. adjustBrightness below does the reverse.
     */
    @DebugLog
    @OnClick(R.id.select_filter)
    @Optional
    public void selectFilter() {
        if (brightnessSlider != null) {
            brightnessSlider.hide();
            adjustBrightnessButton.setSelected(false);
        }
        if (filterSelector != null) {
            if (filterSelector.isShowing()) {
                filterSelector.hide();
                selectFilterButton.setSelected(false);
            } else {
                filterSelector.show();
                selectFilterButton.setSelected(true);
            }
        }
    }

    @DebugLog
    @OnClick(R.id.adjust_brightness)
    @Optional
    public void adjustBrightness() {
        if (filterSelector != null) {
            filterSelector.hide();
            selectFilterButton.setSelected(false);
        }
        if (brightnessSlider != null) {
            if (brightnessSlider.isShowing()) {
                brightnessSlider.hide();
                adjustBrightnessButton.setSelected(false);
            } else {
                brightnessSlider.show();
                adjustBrightnessButton.setSelected(true);
            }
        }
    }

    /**
     * From NONE, it closes panels, hides controls, freezes the overlays and disables the button
     * while the countdown state is set. The countdown itself runs from captureButtonListener. From
     * START_RECORDING it moves to STOP_RECORDING, and other states are ignored.
     */
    @OnClick(R.id.capture_button)
    @Optional
    public void onCaptureButtonPressed() {
        CaptureButton.State state = captureButton.getState();

        switch (state) {
            case NONE:
                closeDialogs();
                hideButtons();
                captureButton.setState(CaptureButton.State.START_COUNTDOWN);
                captureButton.setEnabled(false);
                captionOverlay.freeze();
                overlayPager.freeze();
                cameraRotationView.setHidden(true);

                autoCueView.prepare();
                break;
            case START_RECORDING:
                captureButton.setState(CaptureButton.State.STOP_RECORDING);
                break;
        }
    }

    @OnClick(R.id.apply_caption)
    @Optional
    public void onApplyCaption() {
        closeDialogs();
        // The dialog is seeded with the current text, mode and colour, and its results come back
        // through captionOverlayListener.
        CaptionOverlayDialog dialog = new CaptionOverlayDialog(getContext(), captionOverlayListener, captionText, captionMode, getActivity(), captionColour);
        dialog.showDialog();
    }

    /**
     * A visible autocue is simply hidden. Otherwise the approved-script list opens with request
     * code 510, handled in onActivityResult.
     */
    @OnClick(R.id.select_script)
    public void onSelectScript() {
        if (autoCueView.isShowing()) {
            autoCueView.showAutocue(false);
            selectScriptButton.setSelected(false);
        } else {
            closeDialogs();
            Intent intent = ScriptListScreenActivity.createLaunchIntent(getContext());
            intent.setAction("SELECT_APPROVED_SCRIPT");
            startActivityForResult(intent, 510);
        }
    }

    /**
     * Shows a dialog when the presenter reports no watermarks. Otherwise it toggles the pager;
     * hiding here uses INVISIBLE, while enableWaterMark uses GONE.
     */
    @OnClick(R.id.toggle_watermark)
    public void onWatermarkToggleClick() {
        if (!presenter.isWaterMarkEnable()) {
            showNoWatermarksFoundDialog();
            return;
        }

        if (overlayPager.getVisibility() == View.VISIBLE) {
            overlayPager.setVisibility(View.INVISIBLE);
            watermarkButton.setSelected(false);
        } else {
            overlayPager.setVisibility(View.VISIBLE);
            watermarkButton.setSelected(true);
        }
    }

    public void showNoWatermarksFoundDialog() {
        new MaterialDialog.Builder(getContext())
                .content("No watermarks found")
                .positiveText("Ok")
                .show();
    }

    /**
     * Selecting tints the icon white and asks for a background source. Deselecting clears the
     * saved video state, stops the renderer's background and the player, and restores the green
     * tint.
     */
    @OnClick(R.id.toggle_chromakey_effect)
    public void onChromakeyEffectToggleClick() {
        chromakeyEffectButton.setSelected(!chromakeyEffectButton.isSelected());

        if (chromakeyEffectButton.isSelected()) {
            DrawableCompat.setTint(chromakeyEffectButton.getDrawable(), ResourcesCompat.getColor(getResources(), R.color.md_white, null));

            showChooseSourceForGreenScreenDialog();
        } else {
            startPosition = 0;
            videoSource = null;
            cameraSurfaceRenderer.stopGs();
            mediaPlayer.stop();
            mediaPlayer.setPlayWhenReady(false);
            DrawableCompat.setTint(chromakeyEffectButton.getDrawable(), ResourcesCompat.getColor(getResources(), R.color.md_light_green_500, null));
        }
    }

    /**
     * The item index, 0 for "Image" and 1 for "Video", is passed to the content search. Both the
     * cancel button and a cancel by back press reset the toggle.
     */
    private void showChooseSourceForGreenScreenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    onCancelGreenScreenEffect();
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    onCancelGreenScreenEffect();
                }
            }).setTitle("What do you want to use for your background?")
            .setItems(
                new CharSequence[]{
                    "Image",
                    "Video"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChooseBackground(which);
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The result comes back to onActivityResult with request code 10001.
     */
    private void onChooseBackground(int which) {
        startActivityForResult(ContentSearchScreenActivity.createLaunchIntent(getContext(), which), 10001);
    }

    /**
     * Leaves the chroma-key button deselected with the green tint, matching the off state used in
     * onChromakeyEffectToggleClick.
     */
    private void onCancelGreenScreenEffect() {
        chromakeyEffectButton.setSelected(false);
        chromakeyEffectButton.setSelected(chromakeyEffectButton.isSelected());
        DrawableCompat.setTint(chromakeyEffectButton.getDrawable(), ResourcesCompat.getColor(getResources(), R.color.md_light_green_500, null));
    }

    @OnClick(R.id.close_screen)
    @Optional
    public void onClose() {
        presenter.cancel();
    }

    /**
     * Hides both adjustment panels and deselects their buttons.
     */
    private void closeDialogs() {
        if (brightnessSlider != null) {
            brightnessSlider.hide();
            adjustBrightnessButton.setSelected(false);
        }
        if (filterSelector != null) {
            filterSelector.hide();
            selectFilterButton.setSelected(false);
        }
    }

    /**
     * Hides the option buttons during a take. showButtons below also forces cameraControls itself
     * visible.
     */
    private void hideButtons() {
        if (cameraControls != null) {
            adjustBrightnessButton.setVisibility(View.GONE);
            selectFilterButton.setVisibility(View.GONE);
            applyCaptionButton.setVisibility(View.GONE);
            selectScriptButton.setVisibility(View.GONE);
            watermarkButton.setVisibility(View.GONE);
            chromakeyEffectButton.setVisibility(View.GONE);
            videoSizeButton.setVisibility(View.GONE);
        }
    }

    private void showButtons() {
        if (cameraControls != null) {
            adjustBrightnessButton.setVisibility(View.VISIBLE);
            selectFilterButton.setVisibility(View.VISIBLE);
            applyCaptionButton.setVisibility(View.VISIBLE);
            selectScriptButton.setVisibility(View.VISIBLE);
            watermarkButton.setVisibility(View.VISIBLE);
            chromakeyEffectButton.setVisibility(View.VISIBLE);
            cameraControls.setVisibility(View.VISIBLE);
            videoSizeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing if the filter equals the current one. Otherwise it saves the filter, updates
     * the selector and passes it to the renderer with the current facing.
     */
    private void applyFilter(Filter newFilter) {
        if (newFilter.equals(filter)) {
            return;
        }
        filter = newFilter;
        cameraSettings.setFilter(filter);
        if (filterSelector != null) {
            filterSelector.updateSelectedFilter(filter);
        }
        cameraSurfaceRenderer.setFilter(filter, cameraSettings.getCameraFacing());
    }

    /**
     * When a caption exists, its layout is saved to settings and a bitmap of it goes to the
     * renderer. The live overlay is then hidden. Returns null when there is no caption.
     */
    private Bitmap applyCaptionOverlay() {
        Bitmap caption = null;
        if (captionOverlay != null && captionOverlay.hasCaption()) {
            cameraSettings.setCaptionPosition(captionOverlay.getPosition());
            cameraSettings.setCaptionSize(captionOverlay.getSize());
            cameraSettings.setCaptionMode(captionOverlay.getMode());
            cameraSettings.setCaptionColour(captionOverlay.getColour());

            caption = captionOverlay.generateViewBitmap();
            cameraSurfaceRenderer.setCaptionBitmap(captionOverlay.generateViewBitmap());
            captionOverlay.setVisibility(View.GONE);
        }
        return caption;
    }

    /**
     * Returns the current page's watermark bitmap only while the watermark button is selected.
     */
    private Bitmap generateViewPagerImage() {
        return watermarkButton.isSelected() ? pagerAdapter.getItem(overlayPager.getCurrentItem()) : null;
    }

    /**
     * Only asks the presenter to start; the recording begins when onRequestVideoPath receives a
     * file.
     */
    @DebugLog
    private void startRecording() {
        presenter.initialise();
    }

    /**
     * A null script hides the autocue and deselects the button. Otherwise the script body is
     * loaded and shown.
     */
    @Override
    public void setScript(Script script) {
        if (script == null) {
            autoCueView.showAutocue(false);
            selectScriptButton.setSelected(false);
        } else {
            autoCueView.showAutocue(true);
            selectScriptButton.setSelected(true);
            autoCueView.setScript(script.getBody());
        }
    }

    private int captionMode = 0;

    /**
     * Creates the muxer, then the video encoder, which gets the filter, facing, caption and
     * watermark bitmaps, then the audio encoder, all sharing the muxer and the encoder listener.
     * Only then are prepare and start called. The size falls back to 1280x720 when none is
     * selected.
     */
    @Override
    public void onRequestVideoPath(final File file) {
        try {
            String filePath = file.getAbsolutePath();
            Timber.d("Opening video file at %s", filePath);

            mediaMuxerWrapper = new MediaMuxerWrapper(filePath);

            int inputWidth, inputHeight;

            if (selectedVideoSize != null) {
                inputWidth = selectedVideoSize.getWidth();
                inputHeight = selectedVideoSize.getHeight();
            } else {
                inputWidth = 1280;
                inputHeight = 720;
            }


            mediaVideoEncoder = new MediaVideoEncoder(getContext(), mediaMuxerWrapper,
                    mediaEncoderListener, inputWidth, inputHeight,
                    filter, cameraSettings.getCameraFacing(), applyCaptionOverlay(), generateViewPagerImage());

            mediaAudioEncoder = new MediaAudioEncoder(mediaMuxerWrapper, mediaEncoderListener);

            mediaMuxerWrapper.prepare();
            mediaMuxerWrapper.startRecording();

            isRecording = true;
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            // After an IOException the screen is reset. The countdown listener is reinstalled
            // because resetScreen, through recordingCancelled, clears it.
            e.printStackTrace();
            stopRecording();
            resetScreen();
            countdownTextView.setCountdownListener(countdownListener);
        }
    }

    /**
     * Picks the size with the smallest sum of width and height differences. For example, for
     * 1280x720, 1024x768 scores 256+48=304 and beats 1920x1080 at 640+360=1000. An empty list
     * makes Collections.min throw NoSuchElementException.
     */
    private Camera.Size getClosestSupportedSize(List<Camera.Size> list, final int requestedWidth, final int requestedHeight) {
        return Collections.min(list, new Comparator<Camera.Size>() {
            private int diff(final Camera.Size size) {
                return Math.abs(requestedWidth - size.width) + Math.abs(requestedHeight - size.height);
            }

            @Override
            public int compare(final Camera.Size lhs, final Camera.Size rhs) {
                return diff(lhs) - diff(rhs);
            }
        });
    }

    /**
     * onPrepared gives the video encoder to the surface view so it can feed frames. onStopped
     * waits 1200 ms, and only the video encoder's stop clears it and ends the take.
     */
    private MediaEncoder.MediaEncoderListener mediaEncoderListener = new MediaEncoder.MediaEncoderListener() {
        @DebugLog
        @Override
        public void onPrepared(MediaEncoder encoder) {
            Timber.d("onPrepared:encoder=" + encoder);
            if (encoder instanceof MediaVideoEncoder && surfaceView != null) {
                surfaceView.setVideoEncoder((MediaVideoEncoder)encoder);
            }
        }

        @DebugLog
        @Override
        public void onStopped(final MediaEncoder encoder) {
            Timber.d("onStopped:encoder=" + encoder);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (encoder instanceof MediaVideoEncoder) {
                        if (surfaceView != null) {
                            surfaceView.setVideoEncoder(null);
                        }

                        // The reported duration runs from startTime to when this runnable
                        // executes, so it includes the 1200 ms delay. A stop 10 s after start
                        // reports about 11200.
                        if (deleteRecording) {
                            presenter.cancel();
                        } else {
                            if (autoCueView != null) {
                                autoCueView.stop();
                            }

                            presenter.recordingCompleted(userSettings.getSelectedOverlayPosition(),
                                    (int) (System.currentTimeMillis() - startTime),
                                    filter,
                                    captionText,
                                    captionText == null ? "none" : "1");
                        }
                    }
                }
            }, 1200);
        }
    };

    /**
     * The muxer is nulled after stopping, so a second call only clears isRecording.
     */
    @DebugLog
    private void stopRecording() {
        if (mediaMuxerWrapper != null) {
            mediaMuxerWrapper.stopRecording();
            mediaMuxerWrapper = null;
        }
        isRecording = false;
    }

    /**
     * Cancels the countdown and clears its listener, which onResume or onRequestVideoPath's error
     * path restores. The muxer is only stopped if a recording is running.
     */
    @DebugLog
    @Override
    public void recordingCancelled() {
        if (countdownTextView != null) {
            countdownTextView.cancel();
            countdownTextView.setCountdownListener(null);
        }
        autoCueView.stop();
        if (isRecording) {
            stopRecording();
        }
    }

    /**
     * Cancels any countdown or recording, brings the controls back and returns the capture button,
     * overlays and autocue to their idle state.
     */
    private void resetScreen() {
        recordingCancelled();
        showButtons();
        if (captureButton != null) {
            captureButton.setEnabled(true);
            captureButton.setState(CaptureButton.State.NONE);
        }
        if (captionOverlay != null) {
            captionOverlay.unfreeze();
        }
        if (overlayPager != null) {
            overlayPager.unfreeze();
        }
        autoCueView.reset();
    }

    /**
     * Mode 1 stores the autocue size; every other mode stores its speed.
     */
    private AutoCueView.ChangedValueListener onChangedValueListener = new AutoCueView.ChangedValueListener() {
        @Override
        public void onChangedValue(int value, int mode) {
            if (mode == 1) {
                cameraSettings.setAutocueSize(value);
            } else {
                cameraSettings.setAutocueSpeed(value);
            }
        }
    };

    private CaptureButton.CaptureButtonListener captureButtonListener = new CaptureButton.CaptureButtonListener() {
        @Override
        public void onCaptureButtonStartCountdown() {
            if (countdownTextView != null) {
                // Starts the three-second countdown whose ticks and finish arrive at
                // countdownListener.
                countdownTextView.startCountdown(3);
            }
        }

        @Override
        public void onCaptureButtonRecordingStarted() {
            Timber.d("onCaptureButtonRecordingStarted");
        }

        @Override
        public void onCaptureButtonRecordingStopped() {
            Timber.d("onCaptureButtonRecordingStopped");
            stopRecording();
        }

        @Override
        public void onCaptureButtonRecordingCancelled() {
            Timber.d("onCaptureButtonRecordingCancelled");
            stopRecording();
        }
    };

    private CountdownTextView.CountdownListener countdownListener = new CountdownTextView.CountdownListener() {
        @Override
        public void onCountdownFinished() {
            // The button goes through NONE before START_RECORDING and is re-enabled, so the next
            // press reaches the STOP_RECORDING case. The autocue starts before the presenter is
            // asked to record.
            captureButton.setState(CaptureButton.State.NONE);
            captureButton.setEnabled(true);
            captureButton.setState(CaptureButton.State.START_RECORDING);
            autoCueView.start();
            startRecording();
        }

        @Override
        public void onCountDownChanged(int num) {
            // The background video is paused at the start of the countdown and restarted from the beginning near its end
            if (videoSource != null) {
                if (num == 3) {
                    mediaPlayer.setPlayWhenReady(false);
                    mediaPlayer.seekTo(0);
                } else if (num == 1) {
                    // The replay starts 2200 ms after the tick showing 1.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mediaPlayer.seekTo(0);
                            mediaPlayer.setPlayWhenReady(true);
                        }
                    }, 2200);
                }
            }
        }
    };

    private FilterSelector.SelectorUpdateListener selectorUpdateListener = new FilterSelector.SelectorUpdateListener() {
        @DebugLog
        @Override
        public void filterUpdated(Filter newFilter) {
            // Only applies the filter while the selector is bound; applyFilter ignores a repeat of
            // the current filter.
            if (filterSelector != null) {
                applyFilter(newFilter);
            }
        }
    };

    /**
     * Text changes are saved to settings at once. Mode and colour only update the field and
     * overlay, and they reach settings when applyCaptionOverlay runs at the start of a recording.
     */
    private CaptionOverlayDialog.Listener captionOverlayListener = new CaptionOverlayDialog.Listener() {
        @Override
        public void onTextUpdated(String caption) {
            captionText = caption;
            cameraSettings.setCaption(captionText);
            captionOverlay.setCaption(captionText);
            applyCaptionButton.setSelected(true);
        }

        @Override
        public void onTextRemoved() {
            // Removing the caption resets the stored position to 0, size to 1 and mode to 1.
            captionOverlay.removeCaption();
            captionText = null;
            cameraSettings.setCaption(null);
            cameraSettings.setCaptionPosition(0f);
            cameraSettings.setCaptionSize(1f);
            cameraSettings.setCaptionMode(1);
            applyCaptionButton.setSelected(false);
        }

        @Override
        public void onModeSelected(int mode) {
            captionMode = mode;
            captionOverlay.setMode(captionMode);
        }

        @Override
        public void onColourSelected(int colour) {
            captionColour = colour;
            captionOverlay.setColour(colour);
        }
    };

    @Override
    public void setChromokeyUrl(String url) {

    }

    /**
     * Holds an unchangeable name, width and height. As a non-static inner class, each instance
     * keeps a reference to its fragment.
     */
    public class VideoSize {

        private final String name;
        private final int width;
        private final int height;

        public VideoSize(String name, int width, int height) {
            this.name = name;
            this.width = width;
            this.height = height;
        }

        public String getName() {
            return name;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
