package com.dorrora.android.media.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.media.encoder.MediaVideoEncoder;
import com.dorrora.android.media.glutils.GLDrawer2D;
import com.dorrora.android.media.glutils.GLUtil;
import com.dorrora.android.ui.widgets.CameraGLSurfaceView;

import hugo.weaving.DebugLog;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer for a Camera EGL surface. Draws the camera preview texture, optionally combined with a
 * green screen video or image source, and passes frames on to the video encoder.
 */
public class CameraSurfaceRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Filled by getTransformMatrix only when a new camera frame is latched, so between frames the
     * drawer and encoder reuse the last matrix.
     */
    private final float[] surfaceTextureMatrix;
    private final float[] modelViewProjectionMatrix;
    private final Context context;
    private final CameraGLSurfaceView surfaceView;
    private final CameraController cameraController;
    private final CameraSettings cameraSettings;
    private final String TAG = "GS_EF";
    private Filter filter;
    private SurfaceTexture cameraSurfaceTexture;
    private GLDrawer2D glDrawer2D;
    private boolean isSurfaceCreated;
    private int cameraTextureId;
    private MediaVideoEncoder videoEncoder;
    private PrepareGsVideoListener prepareGsVideoListener;
    private boolean isPlaying;
    //Green screen stuff here
    private int mediaplayerOffset;

    // Video things
    private SurfaceTexture gsSurfaceTexture;
    private int gsTextureId;

    // Image things
    private Bitmap gsImageBitmap;

    /**
     * Volatile because it is written on the GL thread in onSurfaceCreated and read on the caller's
     * thread in setDataSourceGsImage; it stays -1 until the surface exists.
     */
    private volatile int gsImageTextureId;

    private boolean gsEnabled;
    private GreenScreenSource gsState = GreenScreenSource.none;
    /**
     * Set by onFrameAvailable, which can run on another thread, and cleared on the GL thread in
     * onDrawFrame.
     */
    private volatile boolean requestTextureUpdate;
    private CameraSurfaceRendererListener onCameraSurfaceRendererListener;
    private boolean flip;

    public CameraSurfaceRenderer(Context context, CameraGLSurfaceView surfaceView, CameraController cameraController,
                                 CameraSettings cameraSettings, Filter filter) {
        // Starts true so the first onDrawFrame flips it to false and the encoder skips frame 1; it
        // is then notified on frames 2, 4, 6 and so on.
        this.flip = true;
        this.requestTextureUpdate = false;
        // -1 means no GL texture yet; onDrawFrame tests gsTextureId against it before latching the
        // green screen video.
        this.gsTextureId = -1;
        this.gsImageTextureId = -1;
        this.context = context;
        this.gsSurfaceTexture = null;
        this.surfaceTextureMatrix = new float[16];
        this.modelViewProjectionMatrix = new float[16];
        this.surfaceView = surfaceView;
        this.isSurfaceCreated = false;
        this.cameraController = cameraController;
        this.cameraSettings = cameraSettings;
        this.filter = filter;
        Matrix.setIdentityM(modelViewProjectionMatrix, 0);
        mRunOnDraw = new LinkedList<>();
    }

    public CameraSurfaceRendererListener getOnCameraSurfaceRendererListener() {
        return onCameraSurfaceRendererListener;
    }

    public void setOnCameraSurfaceRendererListener(CameraSurfaceRendererListener listener) {
        this.onCameraSurfaceRendererListener = listener;
    }

    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    public PrepareGsVideoListener getPrepareGsVideoListener() {
        return prepareGsVideoListener;
    }

    public void setPrepareGsVideoListener(PrepareGsVideoListener listener) {
        this.prepareGsVideoListener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // isPlaying is set by setDataSourceGsVideo and cleared by stopGs, so a prepare that
        // completes after stopGs does not switch the source back to video.
        if (isPlaying) {
            // A PrepareGsVideoListener must be set before onPrepared, stopGs or
            // setDataSourceGsVideo run, since none of them checks for null.
            getPrepareGsVideoListener().onPrepare(true);
            setGsSource(GreenScreenSource.video);
        }
    }

    public void stopGs() {
        getPrepareGsVideoListener().onPrepare(true);
        setGsSource(GreenScreenSource.none);
        isPlaying = false;
    }

    public void setGsPlayerSurface(SimpleExoPlayer simpleExoPlayer) {
        if (simpleExoPlayer != null) {
            // getGsSurfaceTexture is null before onSurfaceCreated and after onSurfaceDestroyed, so
            // call this only while the GL surface exists.
            simpleExoPlayer.setVideoSurface(new Surface(getGsSurfaceTexture()));
        }
    }

    public void setDataSourceGsImage(final Bitmap imageBitmap) {
        Log.d(TAG, String.format("CameraSurfaceRenderer.setDataSourceGsImage , texture id: %d", gsImageTextureId));

        // The texture upload needs the GL context, so it is queued onto the GL thread;
        // gsImageTextureId is read there when the task runs, not when it is queued.
        surfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                setGsBitmap(imageBitmap, gsImageTextureId);
                setGsSource(GreenScreenSource.image);
            }
        });
    }

    public void setDataSourceGsVideo(Uri uri) {
        gsImageBitmap = null;

        isPlaying = true;
        // The source stays unchanged until onPrepared reports true and switches it to video.
        getPrepareGsVideoListener().onPrepare(false);
    }

    public void setGsSource(GreenScreenSource src) {
        this.gsState = src;
    }

    public int getGsTextureImageId() {
        return gsImageTextureId;
    }

    /**
     * These codes must match the gsSource values that onDrawFrame passes to the drawer; they are
     * explicit and don't depend on enum order.
     */
    public int getGsSource() {
        if (gsState == GreenScreenSource.none)
            return 0;
        else if (gsState == GreenScreenSource.video)
            return 1;
        else
            return 2;
    }

    public boolean isGsEnabled() {
        return gsState != GreenScreenSource.none;
    }

    /**
     * get the handle to the surface holder to allow us to control the UI
     *
     * @return the SurfaceHolder for the camera preview
     */
    public SurfaceHolder getSurfaceHolder() {
        return surfaceView.getHolder();
    }

    public SurfaceTexture getGsSurfaceTexture() {
        return gsSurfaceTexture;
    }

    /**
     * Accessor for the camera texture buffer id
     *
     * @return The camera texture buffer id.
     */
    public int getTextureId() {
        return cameraTextureId;
    }

    public int getGsTextureId() {
        return gsTextureId;
    }

    public void setVideoEncoder(final MediaVideoEncoder encoder) {
        videoEncoder = encoder;
    }

    /**
     * The drawer is rebuilt on the next onDrawFrame because GLDrawer2D needs the GL context;
     * facing is stored at once. The passed filter is not saved in the filter field, so
     * onSurfaceCreated re-applies the constructor's filter.
     */
    public void setFilter(final Filter filter, final CameraSettings.Facing facing) {
        this.facing = facing;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (glDrawer2D != null)
                    glDrawer2D.release();

                glDrawer2D = new GLDrawer2D(context, filter, facing);
                glDrawer2D.setMatrix(modelViewProjectionMatrix, 0);
            }
        });
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.add(runnable);
        }
    }

    /**
     * Runs under the queue lock, so runOnDraw from another thread waits until the queue is
     * drained; tasks added by a running task on this thread run in the same pass.
     */
    private void runAll(Queue<Runnable> queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    @DebugLog
    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        Log.d(TAG, String.format("CameraSurfaceRenderer.onSurfaceCreated"));

        // this function will create the camera surface texture as a OES texture
        // it shall be used to render the camera preview frames to the display
        final String extension = GLES20.glGetString(GLES20.GL_EXTENSIONS);
        // The camera and video SurfaceTextures are bound to external OES textures, which need this
        // extension.
        if (!extension.contains("OES_EGL_image_external")) {
            throw new RuntimeException("This system does not support OES_EGL_image_external.");
        }

        cameraTextureId = GLDrawer2D.initTex();
        cameraSurfaceTexture = new SurfaceTexture(cameraTextureId);
        cameraSurfaceTexture.setOnFrameAvailableListener(this);

        // IMAGE TEXTURE AND STUFF INIT HERE
        gsImageTextureId = GLDrawer2D.initImageTexture();

        Log.d(TAG, String.format("CameraSurfaceRenderer.onSurfaceCreated Created GS texture id: %d", gsImageTextureId));
        // END OF THE IMAGE PARTS

        gsTextureId = GLDrawer2D.initTex();
        gsSurfaceTexture = new SurfaceTexture(gsTextureId);
        // Both SurfaceTextures share this listener, so a frame from either source sets the one
        // flag and both textures are latched together.
        gsSurfaceTexture.setOnFrameAvailableListener(this);

        /* We are about to start drawing scene. Set a clear color to
         * use when clearing the scene's background.*/
        GLES20.glClearColor(1.0f, 1.0f, 0.0f, 1.0f);
        isSurfaceCreated = true;

        // attach the filter
        setFilter(this.filter, this.cameraSettings.getCameraFacing());

        // start previewing now that the surface is ready
        cameraController.startPreview(this.cameraSettings.getCameraFacing());

        cameraController.setSurfaceTexture(cameraSurfaceTexture);

        if (getOnCameraSurfaceRendererListener() != null) {
            getOnCameraSurfaceRendererListener().onSurfaceCreated();
        }
    }

    @DebugLog
    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // A zero size is ignored and the previous viewport is kept.
        if (width == 0 || height == 0) return;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Matrix.setIdentityM(modelViewProjectionMatrix, 0);
        surfaceView.setAspectRatio(width, height);
    }

    @DebugLog
    public void onSurfaceDestroyed() {
        Log.d(TAG, String.format("CameraSurfaceRenderer.onSurfaceDestroyed"));

        // Deleting textures needs the current GL context, so call this on the GL thread. The
        // texture id fields keep their old values, and gsImageTextureId is not deleted.
        isSurfaceCreated = false;
        if (glDrawer2D != null) {
            glDrawer2D.release();
            glDrawer2D = null;
        }

        if (null != cameraSurfaceTexture) {
            cameraSurfaceTexture.release();
            cameraSurfaceTexture = null;
        }

        if (null != gsSurfaceTexture) {
            gsSurfaceTexture.release();
            gsSurfaceTexture = null;
        }

        GLDrawer2D.deleteTex(cameraTextureId);
        GLDrawer2D.deleteTex(gsTextureId);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        /* Usually, the first thing one might want to do is to clear
         * the screen. The most efficient way of doing this is to use
         * glClear().*/
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // updateTexImage is called only after a frame has arrived; otherwise the last latched
        // textures are drawn again.
        if (requestTextureUpdate) {
            requestTextureUpdate = false;
            // update the image texture
            cameraSurfaceTexture.updateTexImage();
            // get the camera SurfaceTexture object transform matrix for the current texture image
            // this matrix shall be used to transform the current camera frame
            // when writing the shader
            cameraSurfaceTexture.getTransformMatrix(surfaceTextureMatrix);

            if (gsTextureId != -1 && gsSurfaceTexture != null) {
                // Prepare the green screen video source if it's playing
                gsSurfaceTexture.updateTexImage();
            }
        }

        // Queued tasks run after the textures are latched and before the draw, so a pending
        // setFilter drawer is used for this frame.
        runAll(mRunOnDraw);

        long lastTimeStamp = SystemClock.uptimeMillis();
        long deltaLogo = lastTimeStamp % 4000L;

        int gsSource = 0;

        if (gsState == GreenScreenSource.video) {
            gsSource = 1;
        } else if (gsState == GreenScreenSource.image) {
            gsSource = 2;
        }

        glDrawer2D.draw(cameraTextureId, surfaceTextureMatrix, gsTextureId, isGsEnabled(), gsSource, gsImageTextureId, false);

        // Sends frame information to the encoder on every other frame
        flip = !flip;
        // Halves the encoder notification rate; for example, 30 drawn frames per second give 15
        // notifications.
        if (flip)
            synchronized (this) {
                if (videoEncoder != null) {
                    videoEncoder.frameAvailableSoon(
                            surfaceTextureMatrix, modelViewProjectionMatrix, facing);
                }
            }
    }

    /**
     * Only sets the flag, because updateTexImage must run on the GL thread.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // request a texture update on the next frame
        requestTextureUpdate = true;
    }

    private CameraSettings.Facing facing;

    /**
     * glDrawer2D is used directly on the caller's thread and is null until the first frame after
     * onSurfaceCreated and after onSurfaceDestroyed.
     */
    public void setFacing(CameraSettings.Facing facing, CameraSettings.Facing currentFacing) {
        this.facing = facing;
        glDrawer2D.mirrorCamera(this.facing, currentFacing);
    }

    public void setCaptionBitmap(Bitmap bitmap) {
        glDrawer2D.setCaptionBitmap(bitmap);
    }

    public void setLogoOverlayBitmap(Bitmap bitmap) {
        glDrawer2D.setLogoOverlay(bitmap);
    }

    /**
     * Helper function to create and set a bitmap texture on the GPU
     *
     * @param b         Bitmap to set
     * @param textureId OpenGL Texture ID to set to
     * @return OpenGL texture ID
     */
    public int setGsBitmap(Bitmap b, int textureId) {
        // The bitmap is mirrored horizontally before upload; the returned id is the one from
        // GLUtil.loadTexture.
        Bitmap tempBitmap = createFlippedBitmap(b, true, false);
        return GLUtil.loadTexture(tempBitmap, textureId, true);
    }

    public static Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // A scale of -1 about the centre mirrors in place; for a 200x100 bitmap the pivot is (100,
        // 50), so x=0 maps to x=200.
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1,
                source.getWidth() / 2f, source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    private final Queue<Runnable> mRunOnDraw;

    public enum GreenScreenSource {
        none,
        video,
        image
    }

    /**
     * This interface is fired when the surface is ready.
     */
    public interface CameraSurfaceRendererListener {
        /**
         * Event fired when the surface is created.
         */
        void onSurfaceCreated();
    }

    /**
     * Interface to fire event when the green screen video preparation state changes.
     */
    public interface PrepareGsVideoListener {
        /**
         * Fired with the current preparation state of the green screen video
         */
        public void onPrepare(boolean prepared);
    }
}
