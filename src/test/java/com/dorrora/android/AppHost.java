package com.dorrora.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dorrora.android.api.endpoint.Endpoint;
import com.dorrora.android.api.path.features.Features;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.server.DorroraServer;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    public AppHost() {
        restartServer();
        forgetEarlierRuns();
        new Preferences(context).setEndpoint(Endpoint.LOCAL.getEndpoint());
        // The system keeps the connectivity state as a sticky broadcast, which a receiver gets as
        // soon as it registers.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Each run is a fresh process on a device, but the statics of one test JVM outlive a test: a
     * screen keeps its component in ComponentManager until it is destroyed while finishing (a
     * test's activities are not), the database stays open on the last run's file, and ButterKnife's
     * click guard stays shut when a run ends right after a tap. Drop every component but the app's,
     * which the Application put there for this run, and reset the other two.
     */
    private static void forgetEarlierRuns() {
        try {
            ((Map<?, ?>) field(ComponentManager.class, "componentMap").get(ComponentManager.get()))
                    .keySet().removeIf(key -> !AppComponent.KEY.equals(key));
            field(DorroraDatabase.class, "instance").set(null, null);
            field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The server stand-in, on the port of the local endpoint. */
    public static synchronized DorroraServer server() throws IOException {
        if (server == null) {
            restartServer();
        }
        return server;
    }

    /** Each host starts with the server's data as seeded, whatever earlier runs changed. */
    private static synchronized void restartServer() {
        if (server != null) {
            server.stop();
        }
        server = new DorroraServer(Uri.parse(Endpoint.LOCAL.getEndpoint()).getPort());
        server.start();
    }

    /**
     * Stores a signed-in session behind the licence check, as a login leaves it: the user signs in
     * on the stand-in's login page, the code is traded for tokens, and the user info and features
     * are saved. Runs of the jobs behind the licence check begin here.
     */
    public void storeSession(String email, String password) throws IOException {
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        String base = Endpoint.LOCAL.getEndpoint();
        Response login = http.newCall(new Request.Builder().url(base + "oauth/authorize")
                .post(new FormBody.Builder().add("email", email).add("password", password)
                        .add("client_id", "dorrora-android").add("redirect_uri", "dorrora://oauth").build())
                .build()).execute();
        String code = Uri.parse(login.header("Location")).getQueryParameter("code");
        login.close();
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JsonNode token = mapper.readTree(http.newCall(new Request.Builder()
                .url(base + "oauth/token?client_id=dorrora-android&client_secret=dorrora-android-secret"
                        + "&grant_type=authorization_code&redirect_uri=dorrora://oauth&code=" + code)
                .post(RequestBody.create(null, new byte[0])).build()).execute().body().string());
        Preferences preferences = new Preferences(context);
        preferences.setAppVersion("4.2.1");
        preferences.setAccessToken(token.get("access_token").asText());
        preferences.setRefreshToken(token.get("refresh_token").asText());
        UserPersistence userPersistence = new UserPersistence(preferences, new ObjectMapper());
        userPersistence.saveUserInfo(mapper.readValue(get(http, base + "api/v2/users/current_user_info",
                preferences.getAccessToken()), UserInfo.class));
        userPersistence.saveFeatures(mapper.readValue(get(http, base + "api/v3/features",
                preferences.getAccessToken()), Features.class));
    }

    private static String get(OkHttpClient http, String url, String accessToken) throws IOException {
        return http.newCall(new Request.Builder().url(url)
                .header("Authorization", "Bearer " + accessToken).build()).execute().body().string();
    }

    /** Starts the launcher activity, as the home screen would. */
    public Activity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /**
     * Starts the activity an intent names, as the system would: the screen it covers pauses first
     * and stops once the new one shows.
     */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The top screen is the resumed one: the host resumes each screen it uncovers.
            ActivityController<? extends Activity> below = controllers.get(top());
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (below != null) {
                below.stop();
            }
            started.add(controller.get());
            controllers.put(controller.get(), controller);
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
        waitFor(() -> wanted.isInstance(top()), millis);
        return top();
    }

    /**
     * Runs the main looper, starting each activity the app asks for, until the condition holds or
     * the time is up; returns the condition's last value. Server calls run on the app's own
     * threads meanwhile.
     */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = top() == null ? null : shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            if (condition.getAsBoolean() || System.currentTimeMillis() >= end) {
                return condition.getAsBoolean();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
        }
    }

    /**
     * Waits until the top screen has finished, drops it and gives its result to the one below, as
     * the system does: that screen, covered meanwhile, restarts, gets the result, then resumes.
     */
    public Activity returnResult() {
        waitFor(() -> top().isFinishing(), 10000);
        Activity finished = started.remove(started.size() - 1);
        close(finished);
        ActivityController<? extends Activity> below = controllers.get(top());
        below.restart();
        shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        below.resume();
        return top();
    }

    /** Finishes and destroys every screen started so far, newest first. */
    public void closeAll() {
        while (!started.isEmpty()) {
            close(started.remove(started.size() - 1));
        }
    }

    /** Finishes the screen and takes it through what is left of its lifecycle to destroyed. */
    private void close(Activity activity) {
        activity.finish();
        controllers.remove(activity).close();
    }

    public Activity top() {
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    /**
     * Measures and lays the view out at the given size. A fixed-size list applies item inserts on
     * a frame, which the paused test clock never reaches, so the layout is asked for first.
     */
    public static <V extends View> V layout(V view, int width, int height) {
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }
}
