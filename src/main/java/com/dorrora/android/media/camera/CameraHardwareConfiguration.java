/*
 * Holds the camera ids found for each facing. INVALID_ID (-1) marks a facing with no camera, and
 * the has... methods test for it.
 */
package com.dorrora.android.media.camera;

public class CameraHardwareConfiguration {
    public static final int INVALID_ID = -1;

    private CameraSettings.Facing selectedCamera;
    private int frontFacingCameraId = INVALID_ID;
    private int backFacingCameraId = INVALID_ID;

    public CameraHardwareConfiguration(int frontFacingCameraId, int backFacingCameraId) {
        this.frontFacingCameraId = frontFacingCameraId;
        this.backFacingCameraId = backFacingCameraId;
    }

    public int getFrontFacingCameraId() {
        return frontFacingCameraId;
    }

    public int getBackFacingCameraId() {
        return backFacingCameraId;
    }

    public boolean hasFrontFacingCamera() {
        return frontFacingCameraId == INVALID_ID ? false: true;
    }

    public boolean hasBackFacingCamera() {
        return backFacingCameraId == INVALID_ID ? false: true;
    }
}
