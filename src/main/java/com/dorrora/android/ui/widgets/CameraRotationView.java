/*
 * Reads the accelerometer and magnetometer between startListening and stopListening and turns each
 * reading into pitch and roll. From these it classifies the device as upright (1), on its side (2)
 * or neither (0). Only when that code changes does it show or hide itself and report the new code
 * to its listener. setHidden overrides the automatic showing: while hidden, an upright reading
 * does not make the view visible.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dorrora.android.R;

public class CameraRotationView extends RelativeLayout {
    /**
     * Last reported orientation code. It starts at 0, so a first reading of "neither" produces no
     * callback.
     */
    private int deviceOrientation;

    /**
     * Latest three-axis readings of each sensor, combined whenever either one updates.
     */
    private float[] lastMagFields = new float[3];
    private float[] lastAccels = new float[3];

    /**
     * Sixteen entries is the 4x4 form that getRotationMatrix accepts; getOrientation fills only
     * the first three slots of the orientation array: azimuth, pitch and roll in radians.
     */
    private float[] rotationMatrix = new float[16];
    private float[] orientation = new float[4];

    private SensorManager sensorManager;

    private boolean isHidden;

    private CameraRotationViewListener onCameraRotationViewListener;

    public CameraRotationView(@NonNull Context context) {
        this(context, null, 0);
    }

    public CameraRotationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraRotationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CameraRotationViewListener getOnCameraRotationViewListener() {
        return onCameraRotationViewListener;
    }

    public void setOnCameraRotationViewListener(CameraRotationViewListener listener) {
        this.onCameraRotationViewListener = listener;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_camera_rotation, this);
        ButterKnife.bind(this);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    }

    public void startListening() {

        // Both sensors feed the same listener. The magnetometer reports at game rate and the
        // accelerometer at normal rate.
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopListening() {
        sensorManager.unregisterListener(sensorEventListener);
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_MAGNETIC_FIELD:
                    System.arraycopy(event.values, 0, lastMagFields, 0, 3);
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    System.arraycopy(event.values, 0, lastAccels, 0, 3);
                    break;
                // Other sensor types return before any orientation work is done.
                default:
                    return;
            }

            // Returns false when the gravity reading is unusable, for example while lastAccels is
            // still all zeros, and then nothing is reported.
            if (SensorManager.getRotationMatrix(rotationMatrix, null, lastAccels, lastMagFields)) {
                SensorManager.getOrientation(rotationMatrix, orientation);

                float pitch = (float) Math.toDegrees(orientation[1]);
                float roll = (float) Math.toDegrees(orientation[2]);

                int deviceOrientation = 0;

                // Example: roll 10 and pitch -80 gives upright (1). Roll -40 and pitch -10 gives
                // on its side (2). Roll 40 and pitch -50 matches neither and gives 0.
                if ((roll <= 25) && (roll >= -25) && (pitch >= -160)) {
                    // upright
                    deviceOrientation = 1;
                } else if ((roll < -25) && (pitch >= -20) || ((roll > 25) && pitch >= -20)) {
                    // on its side
                    deviceOrientation = 2;
                }

                showView(deviceOrientation);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void showView(int deviceOrientation) {
        // Repeated codes are ignored, so visibility and the listener change only on transitions.
        if (this.deviceOrientation == deviceOrientation) {
            return;
        } else {
            this.deviceOrientation = deviceOrientation;
        }

        // Code 0 changes no visibility but is still reported to the listener below.
        switch (this.deviceOrientation) {
            case 1:
                if (!isHidden) {
                    setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                setVisibility(View.GONE);
                break;
        }

        if (getOnCameraRotationViewListener() != null) {
            getOnCameraRotationViewListener().orientationChanged(this.deviceOrientation);
        }
    }

    /**
     * Applies visibility at once, whatever the current orientation.
     */
    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
        setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    public interface CameraRotationViewListener {
        void orientationChanged(int deviceOrientation);
    }
}
