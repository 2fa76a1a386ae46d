/*
 * Click listener that passes a click on to onOneClick only when more than 750 ms have passed since
 * the last click it passed on.
 */
package com.dorrora.android.ui;

import android.os.SystemClock;
import android.view.View;

public abstract class OnOneClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 750;
    private long lastClickTime = 0;

    public abstract void onOneClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.elapsedRealtime();
        // For example, with clicks at 1000, 1500 and 1800 ms: 1000 fires, 1500 is dropped, and
        // 1800 fires because 800 ms have passed.
        long elapsedTime = currentClickTime - lastClickTime;

        // Ignored clicks do not restart the interval
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = currentClickTime;
        onOneClick(v);
    }
}
