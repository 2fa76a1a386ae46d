/*
 * Shows elapsed time over a maximum, each in the DateUtils elapsed-time format, in one bound text
 * view that starts invisible. Each setter stores its value and redraws the whole text, so the two
 * setters may be called in any order. showCountdown only toggles visibility.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;

public class CountdownView extends RelativeLayout {
    @BindView(R.id.countdown_text) TextView countdownTextView;

    private int currentSeconds;
    private int maxSeconds;

    public CountdownView(Context context) {
        super(context);
        init(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_countdown, this);
        ButterKnife.bind(this);

        // INVISIBLE rather than GONE keeps the view's space in the layout while it is hidden.
        setVisibility(View.INVISIBLE);
    }

    public void showCountdown(boolean show) {
        setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setMaxSeconds(int maxSeconds) {
        this.maxSeconds = maxSeconds;
        updateCountdown();
    }

    public void setCurrentSeconds(int currentSeconds) {
        this.currentSeconds = currentSeconds;
        updateCountdown();
    }

    private void updateCountdown() {
        // Both values are whole seconds and are 0 until their setter runs, so the first setter
        // call shows the other value as zero time.
        final String text = String.format("%s / %s", DateUtils.formatElapsedTime(currentSeconds), DateUtils.formatElapsedTime(maxSeconds));
        countdownTextView.setText(text);
    }
}
