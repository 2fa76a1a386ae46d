/*
 * Opens and runs a device camera on its own looper thread and keeps the chosen camera's parameters
 * for callers on other threads. The constructor scans every camera once and records one
 * front-facing and one back-facing id. startPreview lazily starts the thread; from then on
 * preview, switching, zoom and surface-texture requests are queued as messages and handled in
 * order on that thread. The camera and its cached parameters are shared across threads;
 * setBrightness and the thread's open, close, zoom and configure steps synchronize on the
 * controller. Preview, picture and video sizes are each picked as the supported size nearest to
 * 1920x1080.
 */
package com.dorrora.android.media.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.WindowManager;

import com.dorrora.android.ui.widgets.BrightnessSlider;
import com.dorrora.android.ui.widgets.CameraGLSurfaceView;

import hugo.weaving.DebugLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class CameraController {
    private CameraGLSurfaceView surfaceView;
    private CameraHardwareConfiguration cameraHardwareConfiguration;
    private Camera.Parameters parameters;

    private int minBrightness = 0;
    private int maxBrightness = 0;

    private BrightnessSlider brightnessSlider;
    private Camera camera;

    /**
     * Set on the caller's thread and cleared from the camera thread by CameraThread.stopPreview,
     * hence volatile. A null value means no camera thread is running, and most public methods then
     * do nothing.
     */
    private volatile CameraHandler cameraHandler;

    /**
     * Target size for the preview, picture and video-recording size searches below.
     */
    private static final int WIDTH = 1920;
    private static final int HEIGHT = 1080;

    public CameraController(CameraGLSurfaceView surfaceView, BrightnessSlider brightnessSlider) {
        this.surfaceView = surfaceView;
        this.brightnessSlider = brightnessSlider;

        // If two cameras face the same way, the one with the higher index wins. An id stays -1
        // when no camera faces that way.
        int cameraCount = Camera.getNumberOfCameras();

        int frontFacingCameraId = -1;
        int backFacingCameraId = -1;

        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            switch (info.facing) {
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    Timber.d("Camera %d is back facing", i);
                    backFacingCameraId = i;
                    break;
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    Timber.d("Camera %d is front facing", i);
                    frontFacingCameraId = i;
                    break;
            }
        }
        cameraHardwareConfiguration = new CameraHardwareConfiguration(frontFacingCameraId, backFacingCameraId);
    }

    public CameraHardwareConfiguration getCameraHardwareConfiguration() {
        return cameraHardwareConfiguration;
    }

    /**
     * getHandler blocks until the new thread has prepared its looper and built the handler, so the
     * message below is never sent to a null handler.
     */
    public void startPreview(CameraSettings.Facing facing) {
        if(cameraHandler == null) {
            CameraThread cameraThread = new CameraThread(this);
            cameraThread.start();
            cameraHandler = cameraThread.getHandler();
        }
        // Only queues the request; the camera is opened later on the camera thread, so camera and
        // parameters may still be null right after this returns.
        cameraHandler.startPreview(facing);
    }

    public void stopPreview() {
        if(cameraHandler != null) {
            // Waits until the camera thread has handled the stop, which releases the camera, quits
            // the looper and clears cameraHandler.
            cameraHandler.stopPreview(true);
        }
    }

    public void zoom(float level) {
        if(cameraHandler != null) {
            cameraHandler.zoomCamera(level);
        }
    }

    public void switchCamera(CameraSettings.Facing facing) {
        if(cameraHandler != null) {
            cameraHandler.switchCamera(facing);
        }
    }

    /**
     * Messages are handled in order, so a texture sent after startPreview reaches an already
     * opened camera. If no camera is open when the message is handled, the texture is dropped.
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if(cameraHandler != null) {
            cameraHandler.setSurfaceTexture(surfaceTexture);
        }
    }

    /**
     * Does nothing until configureCamera has filled parameters, or when the value is unchanged.
     * The value is not checked against getMinBrightness and getMaxBrightness. Synchronizing keeps
     * this from interleaving with configuration or zoom on the camera thread.
     */
    public synchronized void setBrightness(int brightness) {
        if(parameters == null) { return; }
        if(brightness != getBrightness()) {
            Timber.d("Brightness: %d", brightness);
            parameters.setExposureCompensation(brightness);
            if(camera != null) {
                camera.setParameters(parameters);
            }
        }
    }

    public int getMaxZoom() {
        if(this.parameters != null) {
            return this.parameters.getMaxZoom();
        } else {
            // Fallback used before any camera has been configured.
            return 50;
        }
    }


    public int getBrightness() {
        if(parameters != null) {
            return parameters.getExposureCompensation();
        } else {
            return 0;
        }
    }

    public int getMaxBrightness() {
        // Both bounds stay 0 until configureCamera reads them from the camera.
        return maxBrightness;
    }

    public int getMinBrightness() {
        return minBrightness;
    }



    public List<Camera.Size> getSupportedVideoSizes() {
        if(camera == null) { return new ArrayList<Camera.Size>(); }
        // Reads fresh parameters from the open camera, not the cached copy. The result is empty
        // when no camera is open.
        Camera.Parameters cameraParameters = camera.getParameters();
        List<Camera.Size> sizes = cameraParameters.getSupportedVideoSizes();
        // A null list means video sizes are the same as the preview sizes.
        return sizes != null ? sizes : cameraParameters.getSupportedPreviewSizes();
    }

    public Camera.Size getVideoRecordingSize() {
        if(this.camera == null) { return null; }
        List<Camera.Size> sizes = getSupportedVideoSizes();
        // For example, with 1280x720 and 1920x1088 supported, the distances are 640+360=1000 and
        // 0+8=8, so 1920x1088 is returned.
        return getClosestSupportedSize(sizes, WIDTH, HEIGHT);
    }

    /**
     * Returns supported size which is closest to single with and height provided
     * @param supportedSizes
     * @param width
     * @param height
     * @return
     */
    private static Camera.Size getClosestSupportedSize(List<Camera.Size> supportedSizes, final int width, final int height) {
        // The distance is the sum of the absolute width and height differences, and aspect ratio
        // is ignored. An empty list makes Collections.min throw NoSuchElementException.
        return Collections.min(supportedSizes, new Comparator<Camera.Size>() {
            private int diff(final Camera.Size size) {
                return Math.abs(width - size.width) + Math.abs(height - size.height);
            }
            @Override
            public int compare(final Camera.Size lhs, final Camera.Size rhs) {
                // Negative when lhs is nearer the target, so the minimum is the nearest size.
                return diff(lhs) - diff(rhs);
            }
        });
    }

    /**
     * A Thread for hosting a Camera handler.
     *
     */
    private class CameraThread extends Thread {
        /**
         * Written on the camera thread and read by the thread that called getHandler. Both sides
         * take readyFence for this handoff.
         */
        private CameraHandler handler;
        private final Object readyFence = new Object();
        /**
         * CameraHandler.stopPreview reads this flag to decide whether to wait.
         */
        private volatile boolean isRunning = false;
        /**
         * Last texture that was attached without error. switchCamera reattaches it to the new
         * camera.
         */
        private SurfaceTexture surfaceTexture;

        /**
         * The loop covers the case where the handler already exists before waiting, and also
         * spurious wakeups. If the wait is interrupted, the handler is returned as it is and may
         * be null.
         */
        public CameraHandler getHandler() {
            synchronized (readyFence) {
                try {
                    // The thread may already have created the handler before we start waiting
                    while (handler == null) {
                        readyFence.wait();
                    }
                } catch (InterruptedException e) {
                    // ignore
                }
            }
            return handler;
        }

        @Override
        public void run() {
            Timber.d("Camera thread start");
            // Must come before building the handler so that the handler binds to this thread's
            // looper.
            Looper.prepare();
            synchronized (readyFence) {
                handler = new CameraHandler(this);
                isRunning = true;
                readyFence.notify();
            }
            // Blocks here, handling messages, until MSG_PREVIEW_STOP quits the looper.
            Looper.loop();

            Timber.d("Camera thread finish");
            synchronized (readyFence) {
                handler = null;
                isRunning = false;
            }
        }

        @DebugLog
        public void startPreview(CameraSettings.Facing facing) {
            startCamera(facing);
        }

        @DebugLog
        public void stopPreview() {
            // Releases the camera, then clears the controller's handler so that the next
            // startPreview builds a fresh thread. If the controller is no longer reachable, there
            // is nothing to clear.
            stopCamera();
            CameraController cameraController = weakReference.get();
            if(cameraController == null) { return; }
            cameraController.cameraHandler = null;
        }

        @DebugLog
        public void switchCamera(CameraSettings.Facing facing) {
            // Stop current camera
            stopCamera();

            // Start new camera
            startCamera(facing);

            // Set new surface texture
            setSurfaceTexture(this.surfaceTexture);
        }

        @DebugLog
        public void pinchZoom(float level) {
            synchronized (CameraController.this) {
                if(camera == null || parameters == null) { return; }
                // The level is truncated to an integer zoom index and clamped to
                // 0..getMaxZoom().
                parameters.setZoom(Math.max(0, Math.min((int) level, parameters.getMaxZoom())));
                camera.setParameters(parameters);
            }
        }

        /**
         * Starts the camera.
         */
        @DebugLog
        private void startCamera(CameraSettings.Facing facing) {
            // The id is -1 if the device has no camera with the requested facing, and the open
            // attempt then goes to getCameraInstance.
            int cameraId = -1;
            switch(facing) {
                case FRONT:
                    cameraId = cameraHardwareConfiguration.getFrontFacingCameraId();
                    break;
                case BACK:
                    cameraId = cameraHardwareConfiguration.getBackFacingCameraId();
                    break;
                default:
                    throw new RuntimeException("No camera available");
            }
            synchronized (CameraController.this) {
                camera = getCameraInstance(cameraId);
                // On failure camera stays null and configuration is skipped, so parameters keep
                // the values from any earlier camera.
                if(camera == null) { return; }

                Timber.d("Opened camera");
                configureCamera(facing);
            }
        }

        private Camera getCameraInstance(int cameraId) {
            Camera c = null;
            try {
                // Any exception from Camera.open is logged and turned into a null return.
                c = Camera.open(cameraId);
            } catch (Exception e){
                Timber.e("Could not get camera %d %s", cameraId, e.getMessage());
                // Camera is not available (in use or does not exist)
            }
                return c; // returns null if camera is unavailable
        }

        /**
         * Stops the camera. Call this whenever we're pausing ... don't want to hang on to
         * the camera while we're not showing stuff.
         */
        @DebugLog
        private void stopCamera() {
            synchronized (CameraController.this) {
                // Stops the preview and clears the callback before releasing the camera. Setting
                // camera to null makes later stop calls no-ops and tells the other methods that no
                // camera is open.
                if (camera != null) {
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    camera.release();
                    camera = null;
                    Timber.d("Shutdown camera");
                }
            }
        }

        /**
         * The thread refers to its controller only weakly, so stopPreview checks for null before
         * clearing cameraHandler.
         */
        private WeakReference<CameraController> weakReference;

        public CameraThread(CameraController cameraController) {
            super("Camera thread");
            weakReference = new WeakReference<>(cameraController);

        }

        @DebugLog
        private void configureCamera(CameraSettings.Facing facing) {
            // Always runs inside startCamera's block synchronized on the controller. setBrightness
            // and pinchZoom therefore see either the old parameters or the fully configured ones.
            parameters = camera.getParameters();

            // Focus mode
            List<String> modes = parameters.getSupportedFocusModes();
            // Continuous-video focus is preferred, then auto focus; otherwise the focus mode is
            // left unchanged.
            if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                Timber.d("Camera does not support auto focus");
            }


            // Framerate
            List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
            int range[]  = fpsRanges.get(fpsRanges.size() - 1);       // Approximate the highest frame rate
            Timber.d(String.format("fps:%d-%d", range[0], range[1]));
            parameters.setPreviewFpsRange(range[0], range[1]);

            // Use video mode
            parameters.setRecordingHint(true);
            // Preview and picture sizes are chosen separately, so their aspect ratios can differ.
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            final Camera.Size previewSize =getClosestSupportedSize(sizes, WIDTH, HEIGHT);
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            sizes = parameters.getSupportedPictureSizes();
            final Camera.Size pictureSize = getClosestSupportedSize(sizes, WIDTH, HEIGHT);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            // Sets the display orientation on the camera directly; it does not write the
            // parameters.
            setRotation(parameters, facing);
            camera.setParameters(parameters);

            // Read brightness parameters
            minBrightness = parameters.getMinExposureCompensation();
            maxBrightness = parameters.getMaxExposureCompensation();


            // Set the correct aspect ratio so the picture does not appear stretched
            final Camera.Size cameraPreviewSize = camera.getParameters().getPreviewSize();
            Timber.d(String.format("previewSize(%d, %d)",
                                            cameraPreviewSize.width, cameraPreviewSize.height));


            // The view is updated through post, which runs the change on the view's own thread
            // rather than the camera thread.
            surfaceView.post(new Runnable() {
                @Override
                @DebugLog
                public void run() {
                    surfaceView.setAspectRatio(cameraPreviewSize.width, cameraPreviewSize.height);
                }
            });

            brightnessSlider.post(new Runnable() {
                @Override
                public void run() {
                    brightnessSlider.updateRange();
                }
            });

        }


        @DebugLog
        private final void setRotation(Camera.Parameters parameters, CameraSettings.Facing facing) {
            WindowManager wm = (WindowManager) surfaceView.getContext().getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();

            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
            }
            int result;
            Camera.CameraInfo info = new Camera.CameraInfo();
            if(facing == CameraSettings.Facing.FRONT) {
                Camera.getCameraInfo(cameraHardwareConfiguration.getFrontFacingCameraId(), info);
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {
                Camera.getCameraInfo(cameraHardwareConfiguration.getBackFacingCameraId(), info);
                result = (info.orientation - degrees + 360) % 360;
            }

            camera.setDisplayOrientation(result);
        }

        @DebugLog
        public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
            // The texture is remembered only after it attaches and the preview starts. It is
            // ignored when no camera is open, and on IOException it is not stored.
            try {
                if(camera != null) {
                    camera.setPreviewTexture(surfaceTexture);
                    camera.startPreview();
                    this.surfaceTexture = surfaceTexture;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Handler for the camera thread
     *
     */
    private static class CameraHandler extends Handler {
        private static final int MSG_PREVIEW_START = 1;
        private static final int MSG_PREVIEW_STOP = 2;
        private static final int MSG_SET_SURFACE_TEXTURE = 3;
        private static final int MSG_SWITCH_CAMERA = 4;
        private static final int MSG_ZOOM_CAMERA = 5;

        private CameraThread thread;

        public CameraHandler(CameraThread cameraThread) {
            this.thread = cameraThread;
        }

        @DebugLog
        public void startPreview(CameraSettings.Facing facing) {
            sendMessage(obtainMessage(MSG_PREVIEW_START, facing));
        }

        @DebugLog
        public void stopPreview(boolean needWait) {
            // The message is sent while this handler's monitor is held, so the notifyAll in
            // handleMessage cannot run before wait() has released it. The wait is skipped if the
            // thread is not running, and an interrupt ends it early.
            synchronized (this) {
                sendEmptyMessage(MSG_PREVIEW_STOP);
                if(needWait && thread.isRunning) {
                    try {
                        Timber.d("wait for terminating of camera thread");
                        wait();
                    } catch (InterruptedException e) {}
                }
            }
        }

        @DebugLog
        public void switchCamera(CameraSettings.Facing facing) {
            sendMessage(obtainMessage(MSG_SWITCH_CAMERA, facing));
        }

        public void zoomCamera(float level) {
            // The float is boxed to Float here and unboxed in handleMessage.
            sendMessage(obtainMessage(MSG_ZOOM_CAMERA, level));
        }

        @DebugLog
        public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
            sendMessage(obtainMessage(MSG_SET_SURFACE_TEXTURE, surfaceTexture));
        }

        @DebugLog
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PREVIEW_START:
                    thread.startPreview((CameraSettings.Facing) msg.obj);
                    break;
                case MSG_PREVIEW_STOP:
                    // The camera is released and the controller's handler reference cleared before
                    // the waiter is woken. Quitting the looper then lets run() finish.
                    thread.stopPreview();
                    synchronized (this) {
                        notifyAll();
                    }
                    Looper.myLooper().quit();
                    thread = null;
                    break;
                case MSG_ZOOM_CAMERA:
                    thread.pinchZoom((Float) msg.obj);
                    break;
                case MSG_SWITCH_CAMERA:
                    thread.switchCamera((CameraSettings.Facing) msg.obj);
                    break;
                case MSG_SET_SURFACE_TEXTURE:
                    // Skips the texture if the stop message has already cleared thread.
                    if(thread != null) {
                        thread.setSurfaceTexture((SurfaceTexture) msg.obj);
                        break;
                    }
                    break;
                default:
                    throw new RuntimeException("unknown message:what=" + msg.what);
            }
        }
    }

}
