/*
 * Provides a brightness panel, hidden at first, whose slider drives the camera's brightness: each
 * position change forwards the new integer value to CameraController.setBrightness. The reduce and
 * increase buttons act while held. Pressing one posts a command to UpdateHandler, which steps the
 * slider by its step value every 50 ms until release or cancel sends SLIDE_STOP. updateRange
 * copies the controller's minimum, maximum and current brightness onto the slider.
 * setCameraController must be called before the slider moves or updateRange runs, since both
 * dereference the controller.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.media.camera.CameraController;
import com.rey.material.widget.Slider;

import java.lang.ref.WeakReference;

public class BrightnessSlider extends LinearLayout {
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.brightness_reduce)
    View reduceBrightness;
    @BindView(R.id.brightness_increase)
    View increaseBrightness;
    /**
     * Created at the end of init; the touch listeners read it only when a touch arrives, which is
     * after init has finished.
     */
    private UpdateHandler updateHandler;

    private CameraController cameraController;

    public BrightnessSlider(Context context) {
        super(context);
        init(context);
    }

    public BrightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrightnessSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_brightness, this);
        ButterKnife.bind(this);
        setVisibility(GONE);

        // Forwards newValue whatever the fromUser flag is, so the handler's repeated steps also
        // reach the camera.
        slider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                cameraController.setBrightness(newValue);
            }
        });

        reduceBrightness.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every action keeps the touch stream on this button, so the
                // matching up or cancel event arrives and stops the repeat.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        updateHandler.sendEmptyMessage(UpdateHandler.SLIDE_DOWN);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        updateHandler.sendEmptyMessage(UpdateHandler.SLIDE_STOP);
                        break;
                }
                return true;
            }
        });

        increaseBrightness.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        updateHandler.sendEmptyMessage(UpdateHandler.SLIDE_UP);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        updateHandler.sendEmptyMessage(UpdateHandler.SLIDE_STOP);
                        break;
                }
                return true;
            }
        });

        updateHandler = new UpdateHandler(this);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setCameraController(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    /**
     * Sets the range before the value, so the current brightness is applied within the camera's
     * own limits rather than the slider's previous ones.
     */
    public void updateRange() {
        int minBrightness = cameraController.getMinBrightness();
        int maxBrightness = cameraController.getMaxBrightness();

        slider.setValueRange(minBrightness, maxBrightness, false);
        int brightness = cameraController.getBrightness();
        slider.setValue(brightness, false);
    }

    /**
     * Turns a press into a repeating loop of slider steps on the thread that created it. It holds
     * its owner only through a weak reference, so pending messages do not keep the view alive.
     */
    private static class UpdateHandler extends Handler {
        /**
         * These three are the commands the buttons send; the two private codes below are the
         * self-rescheduling step messages.
         */
        public static final int SLIDE_UP = 200;
        public static final int SLIDE_DOWN = 201;
        public static final int SLIDE_STOP = 203;
        private static final int REDUCE_BRIGHTNESS = 204;
        private static final int INCREASE_BRIGHTNESS = 205;
        /**
         * Delay in milliseconds between steps, about 20 steps per second while a button is held.
         */
        private static final long TIMEOUT = 50;
        private WeakReference<BrightnessSlider> owner;

        public UpdateHandler(BrightnessSlider slider) {
            owner = new WeakReference<>(slider);
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the owning view's slider anew for each message.
            Slider slider = owner.get().slider;

            switch (msg.what) {
                case SLIDE_DOWN:
                    sendEmptyMessage(REDUCE_BRIGHTNESS);
                    break;
                case SLIDE_UP:
                    sendEmptyMessage(INCREASE_BRIGHTNESS);
                    break;
                // Clears every pending message in this handler, which ends whichever step loop is
                // running.
                case SLIDE_STOP:
                    removeCallbacksAndMessages(null);
                    break;
                case REDUCE_BRIGHTNESS:
                    // Each pass moves one step down and reschedules itself; the loop continues
                    // while the value is at or above the minimum, until SLIDE_STOP clears it.
                    if (slider.getValue() >= slider.getMinValue()) {
                        slider.setValue(slider.getValue() - slider.getStepValue(), true);
                        sendEmptyMessageDelayed(REDUCE_BRIGHTNESS, TIMEOUT);
                    }
                    break;
                case INCREASE_BRIGHTNESS:
                    // Mirror of the reduce loop: one step up per pass while the value is at or
                    // below the maximum.
                    if (slider.getValue() <= slider.getMaxValue()) {
                        slider.setValue(slider.getValue() + slider.getStepValue(), true);
                        sendEmptyMessageDelayed(INCREASE_BRIGHTNESS, TIMEOUT);
                    }
                    break;
            }
        }
    }
}
