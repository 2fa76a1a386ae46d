/*
 * Shows the camera preview on an OpenGL ES 2.0 surface, drawn continuously by the
 * CameraSurfaceRenderer set through setCameraSurfaceRenderer. It can limit its measured size to a
 * width:height ratio. On pause it notifies its listener and stops the camera preview before
 * pausing the GL thread; on resume it resumes first, then notifies. setVideoEncoder runs on the GL
 * thread, where it hands the encoder the current EGL context and the renderer's texture ids, then
 * gives the encoder to the renderer. It needs the renderer to be set first.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.dorrora.android.media.camera.CameraController;
import com.dorrora.android.media.camera.CameraSurfaceRenderer;
import com.dorrora.android.media.encoder.MediaVideoEncoder;

import hugo.weaving.DebugLog;

public class CameraGLSurfaceView extends GLSurfaceView {
    private CameraSurfaceRenderer cameraSurfaceRenderer;

    /**
     * A zero in either ratio field turns off ratio fitting in onMeasure.
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    private CameraController cameraController;

    public CameraGLSurfaceViewListener cameraGLSurfaceViewListener;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The client version must be set before setRenderer is called, so it is done in the
        // constructor.
        setEGLContextClientVersion(2);
    }

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    /**
     * GLSurfaceView accepts setRenderer only once per view, and setRenderMode is valid only after
     * it, so this must be called exactly once and before rendering.
     */
    public void setCameraSurfaceRenderer(CameraSurfaceRenderer renderer) {
        this.cameraSurfaceRenderer = renderer;
        setRenderer(cameraSurfaceRenderer);
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    public void setCameraController(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    @DebugLog
    @Override
    public void onResume() {
        // The GL thread resumes before the listener hears of it.
        super.onResume();
        if (cameraGLSurfaceViewListener != null) {
            cameraGLSurfaceViewListener.onResume();
        }
    }

    @DebugLog
    @Override
    public void onPause() {
        // The listener and the camera preview are stopped before super.onPause suspends the GL
        // thread.
        if (cameraGLSurfaceViewListener != null) {
            cameraGLSurfaceViewListener.onPause();
        }
        if (cameraController != null) {
            cameraController.stopPreview();
        }
        super.onPause();
    }

    @DebugLog
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // let the renderer release its resources before the surface goes away
        if (cameraSurfaceRenderer != null) {
            cameraSurfaceRenderer.onSurfaceDestroyed();
        }

        super.surfaceDestroyed(holder);
    }

    @DebugLog
    public void setAspectRatio(int width, int height) {
        // Zero is allowed and clears the ratio; only negatives are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        // Posting the layout request lets this be called from any thread, with the relayout done
        // on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Fits the ratio inside the given space using integer arithmetic. For example, with
            // 1080 by 1920 and a 3:4 ratio, 1920*3/4 is 1440 and 1080 is less, so the measured
            // size becomes 1080 by 1080*4/3, that is 1440.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

    public void setVideoEncoder(final MediaVideoEncoder encoder) {
        // queueEvent runs on the GL thread, where eglGetCurrentContext returns the renderer's
        // context, so the encoder can share it.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Holds the renderer's monitor while reading its texture ids and swapping in the
                // encoder.
                synchronized (cameraSurfaceRenderer) {
                    // A null encoder skips the context hand-off but is still passed to the
                    // renderer, clearing its encoder.
                    if (encoder != null) {
                        encoder.setEglContext(
                                EGL14.eglGetCurrentContext(),
                                cameraSurfaceRenderer.getTextureId(),
                                cameraSurfaceRenderer.getGsTextureId(),
                                cameraSurfaceRenderer.isGsEnabled(),
                                cameraSurfaceRenderer.getGsSource(),
                                cameraSurfaceRenderer.getGsTextureImageId()
                        );
                    }
                    cameraSurfaceRenderer.setVideoEncoder(encoder);
                }
            }
        });
    }

    public interface CameraGLSurfaceViewListener {
        void onResume();

        void onPause();
    }

}
