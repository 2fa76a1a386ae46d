package com.dorrora.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Starts the server stand-in, launches the app from its launcher under Robolectric and prints
 * each screen it gets to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + AppHost.server().baseUrl());
        AppHost host = new AppHost();
        host.launch();
        host.runUntil(NoActivity.class, Long.getLong("dorrora.seconds", 10L) * 1000);
        for (Activity activity : host.started) {
            System.out.println("started " + activity.getClass().getName()
                    + (activity.isFinishing() ? " (finished)" : ""));
        }
        System.out.println("got to " + host.top().getClass().getName());
    }

    /** No activity is of this type, so the host runs for the whole time given. */
    private abstract static class NoActivity extends Activity {
    }
}
