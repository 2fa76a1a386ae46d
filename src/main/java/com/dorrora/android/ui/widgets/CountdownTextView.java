/*
 * Shows a number that counts down once per second, then replaces it with a prompt text, and hides
 * the whole view when the timer ends. startCountdown cancels any earlier timer, shows the starting
 * number and starts a new timer. Each tick shows the current count, decrements it and reports the
 * new value to the listener until the count drops below zero. The two text views are bound in
 * init, so they exist as soon as a constructor returns.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;

import hugo.weaving.DebugLog;

import timber.log.Timber;

public class CountdownTextView extends RelativeLayout {


    public interface CountdownListener {
        void onCountdownFinished();
        void onCountDownChanged(int remainingSeconds);
    }

    public CountdownTextView(Context context) {
        super(context);
        init(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @BindView(R.id.countdown_number) TextView countdownNumber;
    @BindView(R.id.countdown_prompt) TextView countdownPrompt;

    private CountdownListener countdownListener;

    private CountDownTimer countDownTimer;

    private int seconds;

    public void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_countdown_text, this);

        ButterKnife.bind(this);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.countdownListener = listener;
    }

    public void startCountdown(int seconds) {
        cancel();
        this.seconds = seconds;

        countdownNumber.setText(String.valueOf(this.seconds));

        // The timer runs for seconds + 2 ticks so it outlasts the count. For seconds = 3 it lasts
        // 5000 ms, and four ticks (showing 3, 2, 1, 0) are needed before the prompt replaces the
        // number.
        countDownTimer = new CountDownTimer((seconds+2) * 1000, 1000) {
            @DebugLog
            public void onTick(long remainingMillis) {
                Timber.d("Seconds %d", CountdownTextView.this.seconds);
                countdownNumber.setText(String.valueOf(CountdownTextView.this.seconds));
                // The count is kept in the field rather than derived from remainingMillis, so the
                // display moves one step per tick that is actually delivered.
                CountdownTextView.this.seconds--;

                // Once the count is below zero, the number is hidden and the prompt shown. The
                // listener is told about 0 but never about -1.
                if(CountdownTextView.this.seconds < 0) {
                    countdownNumber.setVisibility(View.GONE);
                    countdownPrompt.setVisibility(View.VISIBLE);
                }
                else {
                    countdownListener.onCountDownChanged(CountdownTextView.this.seconds);
                }
            }

            // Hides this whole view; the next startCountdown makes it visible again.
            public void onFinish() {
                countdownListener.onCountdownFinished();
                CountdownTextView.this.setVisibility(View.GONE);
            }
        };

        // Undoes the number-to-prompt swap left over from a previous run.
        countdownNumber.setVisibility(View.VISIBLE);
        countdownPrompt.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    /**
     * Stops the timer without changing visibility or notifying the listener. Before the first
     * startCountdown there is no timer, so nothing happens.
     */
    public void cancel() {
        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    public void setPrompt(String text) {
        countdownPrompt.setText(text);
    }
}
