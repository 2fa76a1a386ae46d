/*
 * Records H.264 video by rendering into a MediaCodec input Surface instead of queuing byte
 * buffers. prepare() configures the codec and creates that Surface; setEglContext() then hands the
 * Surface and the preview's shared context to RenderHandler, whose thread builds its own EGL
 * context and window surface on it. Each frameAvailableSoon() first asks the base encoder thread
 * to drain, then posts the latest matrices for the render thread to draw and present. On stop the
 * base thread signals end of stream through the codec, and release() shuts the render thread down
 * before the Surface and codec go away.
 */
package com.dorrora.android.media.encoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import com.dorrora.android.media.camera.CameraSettings;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.media.glutils.GLDrawer2D;

import java.io.IOException;

import timber.log.Timber;

/**
 * H.264 encoder fed through its input Surface. A render thread with an EGL context shared with
 * the camera preview draws the camera texture into that Surface, with the recording's filter,
 * caption and logo, each time the preview calls frameAvailableSoon().
 */
public class MediaVideoEncoder extends MediaEncoder {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * The preview hands over every other frame, so about 15 of a 30 fps camera.
     */
    private static final int FRAME_RATE = 15;
    /**
     * Bits per pixel per frame; prepare() multiplies it by frame rate and frame size to get the
     * bit rate.
     */
    private static final float BPP = 0.25f;
    private static final int I_FRAME_INTERVAL_SECONDS = 1;

    /**
     * Set once in the constructor; they size the codec format, the bit rate and the render
     * viewport.
     */
    private final int width;
    private final int height;
    private final RenderHandler renderHandler;
    private Surface surface;

    /**
     * caption and logo may be null. The caption bitmap is consumed (recycled) by the drawer.
     */
    public MediaVideoEncoder(Context context, MediaMuxerWrapper muxer, MediaEncoderListener listener,
                             int width, int height, Filter filter, CameraSettings.Facing facing,
                             Bitmap caption, Bitmap logo) {
        // The base constructor registers this encoder with the muxer and starts the encoder
        // thread; width and height are only read later, by prepare().
        super(muxer, listener);
        this.width = width;
        this.height = height;
        // The render thread starts here and idles until setEglContext() or draw() posts a request.
        renderHandler = new RenderHandler(context, width, height, filter, facing, caption, logo);
    }

    /**
     * Called on the preview's GL thread for each frame to record, with the camera's texture
     * matrix and the model-view-projection matrix. Both arrays are copied.
     */
    public boolean frameAvailableSoon(float[] texMatrix, float[] mvpMatrix, CameraSettings.Facing facing) {
        // The base only counts a drain request while capturing and not stopping; when it refuses,
        // no frame is drawn, so nothing renders after a stop.
        final boolean result = super.frameAvailableSoon();
        if (result) {
            renderHandler.draw(texMatrix, mvpMatrix, facing);
        }
        return result;
    }

    /**
     * Called on the preview's GL thread with its current context, which the render thread shares
     * to read the camera and green-screen textures.
     */
    public void setEglContext(EGLContext sharedContext, int textureId, int gsTextureId, boolean gsEnabled,
                              int gsSource, int gsImageTextureId) {
        // The surface field is only set by prepare(), so this call must come after it for the
        // window surface to target the codec's input.
        renderHandler.setEglContext(sharedContext, surface, textureId, gsTextureId, gsEnabled, gsSource, gsImageTextureId);
    }

    @Override
    void prepare() throws IOException {
        trackIndex = -1;
        muxerStarted = isEOS = false;

        final MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // For example, 1280 × 720 gives 0.25 × 15 × 921600 = 3,456,000 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (BPP * FRAME_RATE * width * height));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_SECONDS);

        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // Must be created between configure() and start().
        surface = mediaCodec.createInputSurface();
        mediaCodec.start();

        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    /**
     * Stops drawing first, so nothing renders into the Surface once the codec is gone.
     */
    @Override
    protected void release() {
        // Blocks for up to a second while the render thread tears down its EGL surface and
        // context.
        renderHandler.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        super.release();
    }

    @Override
    protected void signalEndOfInputStream() {
        // With Surface input there are no input buffers, so encode(null, ...) would not apply; the
        // codec is told directly, and isEOS lets drain() poll longer for the final buffer.
        mediaCodec.signalEndOfInputStream();
        isEOS = true;
    }

    /**
     * Render thread: owns the EGL context shared with the preview, a window surface on the
     * encoder's input Surface and a GLDrawer2D. Requests are served in order: the EGL context
     * first, then draws; a draw requested before the context exists is skipped.
     */
    private static final class RenderHandler implements Runnable {
        /**
         * EGL attribute asking for a config whose surfaces can feed a video encoder.
         */
        private static final int EGL_RECORDABLE_ANDROID = 0x3142;

        private final Object sync = new Object();
        private final Context context;
        private final int width;
        private final int height;
        private final Filter filter;
        private final Bitmap caption;
        private final Bitmap logo;
        private final Thread thread;

        /**
         * Latest requested matrices, written by draw() under sync; run() copies them out so
         * drawing happens without holding the lock.
         */
        private final float[] texMatrix = new float[16];
        private final float[] mvpMatrix = new float[16];
        private CameraSettings.Facing facing;

        private EGLContext sharedContext;
        private Surface surface;
        private int textureId;
        private int gsTextureId;
        private boolean gsEnabled;
        private int gsSource;
        private int gsImageTextureId;

        /**
         * Pending requests, read and cleared by run() under sync; release wins over the others.
         */
        private boolean requestSetEglContext;
        private boolean requestDraw;
        private boolean requestRelease;

        /**
         * Touched only on the render thread; the NO_* values mark what has not been created, which
         * internalRelease() relies on.
         */
        private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
        private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
        private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
        private GLDrawer2D drawer;

        RenderHandler(Context context, int width, int height, Filter filter, CameraSettings.Facing facing,
                      Bitmap caption, Bitmap logo) {
            this.context = context;
            this.width = width;
            this.height = height;
            this.filter = filter;
            this.facing = facing;
            this.caption = caption;
            this.logo = logo;
            thread = new Thread(this, "RenderHandler");
            thread.start();
        }

        void setEglContext(EGLContext sharedContext, Surface surface, int textureId, int gsTextureId,
                           boolean gsEnabled, int gsSource, int gsImageTextureId) {
            synchronized (sync) {
                if (requestRelease) {
                    return;
                }
                this.sharedContext = sharedContext;
                this.surface = surface;
                this.textureId = textureId;
                this.gsTextureId = gsTextureId;
                this.gsEnabled = gsEnabled;
                this.gsSource = gsSource;
                this.gsImageTextureId = gsImageTextureId;
                requestSetEglContext = true;
                sync.notifyAll();
            }
        }

        void draw(float[] texMatrix, float[] mvpMatrix, CameraSettings.Facing facing) {
            synchronized (sync) {
                if (requestRelease) {
                    return;
                }
                System.arraycopy(texMatrix, 0, this.texMatrix, 0, 16);
                System.arraycopy(mvpMatrix, 0, this.mvpMatrix, 0, 16);
                if (facing != null) {
                    this.facing = facing;
                }
                requestDraw = true;
                sync.notifyAll();
            }
        }

        /**
         * Blocks until the render thread has let go of the EGL surface (at most a second).
         */
        void release() {
            synchronized (sync) {
                requestRelease = true;
                sync.notifyAll();
            }
            try {
                thread.join(1000);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            final float[] localTexMatrix = new float[16];
            final float[] localMvpMatrix = new float[16];
            CameraSettings.Facing localFacing = null;
            boolean localPrepare;
            boolean localDraw;
            while (true) {
                synchronized (sync) {
                    // An interrupt is treated as a release request, so the loop breaks and EGL is
                    // still torn down.
                    while (!requestRelease && !requestSetEglContext && !requestDraw) {
                        try {
                            sync.wait();
                        } catch (final InterruptedException e) {
                            requestRelease = true;
                        }
                    }
                    if (requestRelease) {
                        break;
                    }
                    localPrepare = requestSetEglContext;
                    requestSetEglContext = false;
                    // Draw requests don't queue up: only the latest matrices are drawn.
                    localDraw = requestDraw;
                    requestDraw = false;
                    if (localDraw) {
                        System.arraycopy(texMatrix, 0, localTexMatrix, 0, 16);
                        System.arraycopy(mvpMatrix, 0, localMvpMatrix, 0, 16);
                        localFacing = facing;
                    }
                }
                if (localPrepare) {
                    // Each setEglContext() rebuilds everything from scratch, since
                    // internalPrepare() starts by releasing the old context and surface.
                    internalPrepare();
                }
                // drawer is only created when every EGL step succeeded, so a failed or pending
                // setup skips draws instead of drawing without a current context.
                if (localDraw && drawer != null) {
                    internalDraw(localTexMatrix, localMvpMatrix, localFacing);
                }
            }
            internalRelease();
        }

        private void internalPrepare() {
            // Tears down any earlier setup, so calling this twice does not leak a context or
            // surface.
            internalRelease();

            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            final int[] version = new int[2];
            // eglInitialize writes the major version to version[0] and the minor to version[1].
            if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                Timber.e("eglInitialize failed");
                eglDisplay = EGL14.EGL_NO_DISPLAY;
                return;
            }

            final int[] configAttributes = {
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL_RECORDABLE_ANDROID, 1,
                    EGL14.EGL_NONE
            };
            // Only one matching config is asked for, and the first one returned is used.
            final EGLConfig[] configs = new EGLConfig[1];
            final int[] numConfigs = new int[1];
            if (!EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, configs.length, numConfigs, 0)
                    || numConfigs[0] <= 0) {
                Timber.e("No recordable EGL config");
                return;
            }

            // Client version 2 matches the ES2 renderable bit requested in the config.
            final int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            eglContext = EGL14.eglCreateContext(eglDisplay, configs[0],
                    sharedContext != null ? sharedContext : EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
            if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
                Timber.e("eglCreateContext failed: 0x%x", EGL14.eglGetError());
                eglContext = EGL14.EGL_NO_CONTEXT;
                return;
            }

            final int[] surfaceAttributes = {EGL14.EGL_NONE};
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, surfaceAttributes, 0);
            if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
                Timber.e("eglCreateWindowSurface failed: 0x%x", EGL14.eglGetError());
                eglSurface = EGL14.EGL_NO_SURFACE;
                return;
            }
            // Without a current context the GLDrawer2D below could not create its GL objects, so
            // setup stops here.
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                Timber.e("eglMakeCurrent failed: 0x%x", EGL14.eglGetError());
                return;
            }

            drawer = new GLDrawer2D(context, filter, facing);
            // The logo goes first: the caption is composed over the current logo.
            if (logo != null) {
                drawer.setLogoOverlay(logo);
            }
            if (caption != null) {
                drawer.setCaptionBitmap(caption);
            }
        }

        private void internalDraw(float[] texMatrix, float[] mvpMatrix, CameraSettings.Facing facing) {
            // Made current again on every draw before any GL call.
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            // Viewport and clear use the encoder size, so the whole input frame is redrawn each
            // time.
            GLES20.glViewport(0, 0, width, height);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            drawer.setMatrix(mvpMatrix, 0);
            // The preview always passes false here; the recording follows the camera in use, so
            // the shader flips the texture for the back camera only.
            drawer.draw(textureId, texMatrix, gsTextureId, gsEnabled, gsSource, gsImageTextureId,
                    facing == CameraSettings.Facing.FRONT);
            // Timestamps the frame in nanoseconds from System.nanoTime(), the clock getPTSUs()
            // uses for audio, so both tracks line up.
            EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, System.nanoTime());
            // Swapping submits the rendered frame to the codec's input Surface.
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        }

        /**
         * Leaves the display initialised: it is shared with the preview's own EGL context.
         */
        private void internalRelease() {
            if (drawer != null) {
                drawer.release();
                drawer = null;
            }
            if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
                // Unbinds the context from this thread before destroying it and its surface.
                EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (eglSurface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(eglDisplay, eglSurface);
                }
                if (eglContext != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(eglDisplay, eglContext);
                }
                // Frees EGL's per-thread state for the render thread.
                EGL14.eglReleaseThread();
            }
            // Resetting to NO_* values makes a second call do nothing beyond the drawer check.
            eglSurface = EGL14.EGL_NO_SURFACE;
            eglContext = EGL14.EGL_NO_CONTEXT;
            eglDisplay = EGL14.EGL_NO_DISPLAY;
        }
    }
}
