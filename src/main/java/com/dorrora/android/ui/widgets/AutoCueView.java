package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.android.R;

/**
 * Teleprompter over the camera preview: the script scrolls up by itself while recording. The
 * settings button opens size and speed sliders; changes go to changedValueListener with mode
 * MODE_SIZE or MODE_SPEED. Hidden until showAutocue(true).
 *
 * Life cycle on the camera screen: preview() while idle, prepare() when the countdown starts,
 * start() when recording starts, stop() when it ends, reset() back to idle.
 */
public class AutoCueView extends FrameLayout {
    public static final int MODE_SIZE = 1;
    public static final int MODE_SPEED = 2;

    /**
     * Text size in sp is the size value, but never below this.
     */
    private static final int MIN_TEXT_SIZE = 8;
    /**
     * Scroll speed in dp per second is (speed + 1) times this, so speed 0 still moves.
     */
    private static final float SPEED_STEP_DP_PER_SECOND = 10f;
    private static final long FRAME_DELAY_MS = 16;

    @BindView(R.id.autocue_script) TextView scriptTextView;
    @BindView(R.id.autocue_controls) View autocueControls;
    @BindView(R.id.autocue_settings) CameraOptionButton autocueSettings;
    @BindView(R.id.autocue_speed) SeekBar autocueSpeed;
    @BindView(R.id.autocue_size) SeekBar autocueSize;
    @BindView(R.id.autocue_scroll) ScrollView autocueScrollView;

    public ChangedValueListener changedValueListener;

    private int speed;
    private boolean scrolling;
    private long lastFrameTime;
    private float scrollRemainder;

    public interface ChangedValueListener {
        /**
         * mode is MODE_SIZE or MODE_SPEED.
         */
        void onChangedValue(int value, int mode);
    }

    public AutoCueView(Context context) {
        super(context);
        init(context);
    }

    public AutoCueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoCueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_autocue, this);
        ButterKnife.bind(this);

        autocueSize.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyTextSize(progress);
                if (fromUser && changedValueListener != null) {
                    changedValueListener.onChangedValue(progress, MODE_SIZE);
                }
            }
        });
        autocueSpeed.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed = progress;
                if (fromUser && changedValueListener != null) {
                    changedValueListener.onChangedValue(progress, MODE_SPEED);
                }
            }
        });

        setVisibility(GONE);
    }

    /**
     * Sets the sliders and the text from stored values without telling the listener.
     */
    public void setDefaults(int size, int speed) {
        autocueSize.setProgress(size);
        autocueSpeed.setProgress(speed);
        applyTextSize(size);
        this.speed = speed;
    }

    public void setScript(String script) {
        scriptTextView.setText(script);
        autocueScrollView.scrollTo(0, 0);
    }

    public void showAutocue(boolean show) {
        if (!show) {
            stop();
        }
        setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Idle state: the script can be scrolled by hand and the settings button is available.
     */
    public void preview() {
        stop();
        autocueSettings.setVisibility(VISIBLE);
    }

    /**
     * Before recording: settings closed and hidden, script back at the top.
     */
    public void prepare() {
        stop();
        showControls(false);
        autocueSettings.setVisibility(GONE);
        autocueScrollView.scrollTo(0, 0);
    }

    /**
     * Starts scrolling at the current speed until the end of the script or stop().
     */
    public void start() {
        if (scrolling) {
            return;
        }
        scrolling = true;
        lastFrameTime = System.currentTimeMillis();
        scrollRemainder = 0f;
        postDelayed(scrollRunnable, FRAME_DELAY_MS);
    }

    public void stop() {
        scrolling = false;
        removeCallbacks(scrollRunnable);
    }

    /**
     * Back to idle with the script at the top.
     */
    public void reset() {
        stop();
        autocueScrollView.scrollTo(0, 0);
        autocueSettings.setVisibility(VISIBLE);
    }

    /**
     * Opens or closes the size and speed sliders.
     */
    @OnClick(R.id.autocue_settings)
    void onAutocueSettingsClicked() {
        showControls(autocueControls.getVisibility() != VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void showControls(boolean show) {
        autocueControls.setVisibility(show ? VISIBLE : GONE);
        autocueSettings.setSelected(show);
    }

    private void applyTextSize(int size) {
        scriptTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(MIN_TEXT_SIZE, size));
    }

    /**
     * Scrolls by the distance due for the time since the last frame; fractions of a pixel are
     * carried over so slow speeds still move.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            final long now = System.currentTimeMillis();
            final float density = getResources().getDisplayMetrics().density;
            final float pixelsPerMs = (speed + 1) * SPEED_STEP_DP_PER_SECOND * density / 1000f;
            scrollRemainder += (now - lastFrameTime) * pixelsPerMs;
            lastFrameTime = now;

            final int step = (int) scrollRemainder;
            if (step > 0) {
                scrollRemainder -= step;
                autocueScrollView.scrollBy(0, step);
            }
            if (autocueScrollView.canScrollVertically(1)) {
                postDelayed(this, FRAME_DELAY_MS);
            } else {
                scrolling = false;
            }
        }
    };

    private abstract static class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
