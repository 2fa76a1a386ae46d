package com.dorrora.android.media.glutils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorrora.android.media.camera.CameraSettings;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.media.camera.filters.OMFilter;
import com.dorrora.android.media.camera.filters.OMGreyScaleFilter;
import com.dorrora.android.media.camera.filters.OMNoFilter;
import com.dorrora.android.media.camera.filters.OMSepiaFilter;

/**
 * Draws the external OES camera texture through the shader program of the chosen filter, with the
 * logo and caption overlay on top. Build, draw and release it on a thread with a current GL
 * context; the preview renderer and the video encoder each own one.
 */
public class GLDrawer2D {
    private final OMFilter filter;

    /**
     * Grey and sepia have their own shaders; every other filter draws the plain camera image.
     */
    public GLDrawer2D(Context context, Filter filter, CameraSettings.Facing facing) {
        switch (filter) {
            case GREY:
                this.filter = new OMGreyScaleFilter(context, facing);
                break;
            case SEPIA:
                this.filter = new OMSepiaFilter(context, facing);
                break;
            default:
                this.filter = new OMNoFilter(context, facing);
                break;
        }
        this.filter.initialise();
    }

    public void setMatrix(float[] matrix, int offset) {
        filter.setMatrix(matrix, offset);
    }

    /**
     * gsSource is 1 for a green-screen video and 2 for a green-screen image; useFrontCamera false
     * mirrors the camera image horizontally.
     */
    public void draw(int textureId, float[] texMatrix, int gsTextureId, boolean gsEnabled, int gsSource,
                     int gsImageTextureId, boolean useFrontCamera) {
        filter.draw(textureId, texMatrix, gsTextureId, gsEnabled, gsSource, gsImageTextureId, useFrontCamera);
    }

    public void mirrorCamera(CameraSettings.Facing newFacing, CameraSettings.Facing oldFacing) {
        filter.mirrorCamera(newFacing, oldFacing);
    }

    /**
     * The caption is scaled over the current logo; the bitmap passed in is recycled.
     */
    public void setCaptionBitmap(Bitmap bitmap) {
        filter.setCaptionBitmap(bitmap);
    }

    /**
     * Replaces the overlay with this full-frame logo bitmap from the next draw on.
     */
    public void setLogoOverlay(Bitmap bitmap) {
        filter.setLogoBitmap(bitmap);
    }

    public void release() {
        filter.release();
    }

    /**
     * Creates an external OES texture for a SurfaceTexture and leaves it bound.
     */
    public static int initTex() {
        return OMFilter.initTex();
    }

    /**
     * Creates a 2D texture for a green-screen image and leaves it bound.
     */
    public static int initImageTexture() {
        return OMFilter.initImageTex();
    }

    public static void deleteTex(int textureId) {
        OMFilter.deleteTex(textureId);
    }
}
