package com.dorrora.android.orphans;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.endpoint.Endpoint;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.SnackbarContentLayout;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the system and the user do around the screens of these tests: asks the server what the
 * app's other screens would hand over, hands a finished screen's result back, reads the screen.
 */
final class Screens {

    static final ObjectMapper MAPPER =
            new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Screens() {
    }

    /** The server's answer for the signed-in user, under the given wrapper field, as the type. */
    static <T> T fetch(AppHost host, String method, String path, String json, String field, Class<T> type)
            throws IOException {
        Request.Builder request = new Request.Builder().url(Endpoint.LOCAL.getEndpoint() + path)
                .header("Authorization", "Bearer " + new Preferences(host.context).getAccessToken());
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        }
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        JsonNode node = MAPPER.readTree(body);
        return MAPPER.treeToValue(field == null ? node : node.get(field), type);
    }

    /**
     * Taps a view as a user would, after the frame of any earlier tap has run: ButterKnife's
     * click guard lets one tap through per main-looper turn.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Re-opens ButterKnife's click guard, which stays shut when an earlier test ended right after
     * a tap (the looper's queue, with the guard's re-opening, is dropped between tests).
     */
    static void resetClickGuard() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Runs the main looper, its clock going with real time, until the screen asks for another
     * activity, which is not started.
     */
    static Intent nextStarted(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep();
        }
        return null;
    }

    /** Taps an item of the screen's toolbar menu, as shown. */
    static void menu(Activity activity, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        if (!menu.findItem(itemId).isVisible()) {
            throw new AssertionError("menu item not shown");
        }
        menu.performIdentifierAction(itemId, 0);
    }

    /** Whether a snackbar with the text is on the screen. */
    static boolean snackbar(Activity activity, String text) {
        return snackbar(activity.getWindow().getDecorView(), text);
    }

    private static boolean snackbar(View view, String text) {
        if (view instanceof TextView && view.getParent() instanceof SnackbarContentLayout) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (snackbar(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The laid-out row at the position. */
    static View row(RecyclerView list, int position) {
        AppHost.layout(list, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
