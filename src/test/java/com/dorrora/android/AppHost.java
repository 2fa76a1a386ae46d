package com.dorrora.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.dorrora.android.api.endpoint.Endpoint;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.server.DorroraServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app under Robolectric, and no more: points the app's ENDPOINT
 * setting at the server stand-in (the endpoint list's local entry), starts the launcher activity
 * from the manifest, and starts each activity the app asks for, running the main looper while the
 * app works.
 */
public class AppHost {

    private static DorroraServer server;

    public final Context context = RuntimeEnvironment.getApplication();
    /** Every activity started so far, oldest first. */
    public final List<Activity> started = new ArrayList<>();

    public AppHost() {
        new Preferences(context).setEndpoint(Endpoint.LOCAL.getEndpoint());
        // The system keeps the connectivity state as a sticky broadcast, which a receiver gets as
        // soon as it registers.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The server stand-in, started once on the port of the local endpoint. */
    public static synchronized DorroraServer server() throws IOException {
        if (server == null) {
            server = new DorroraServer(Uri.parse(Endpoint.LOCAL.getEndpoint()).getPort());
            server.start();
        }
        return server;
    }

    /** Starts the launcher activity, as the home screen would. */
    public Activity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as the system would. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller.get());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for up to the given time, starting each activity that the current one
     * asks for, and returns once the given activity type is on top (or the time is up).
     */
    public Activity runUntil(Class<? extends Activity> wanted, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !wanted.isInstance(top())) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = top() == null ? null : shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    public Activity top() {
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }
}
