/*
 * Drives MainActivity under Robolectric with a stored session, checking the drawer header,
 * switching sections, the floating action menu, the exit dialog, profile refresh online and
 * offline, and the support chat. Before each test, start() reaches the server through AppHost,
 * stores credentials so the home screen opens without a login, starts MainActivity and idles 300
 * ms so its first screen settles. close() finishes every activity the host started and removes two
 * components from ComponentManager by key, so the next test builds them again. The helpers open
 * drawer sections directly, read text views, and search the view tree for snackbar text.
 */
package com.dorrora.android.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.activity.list.LinksListFragment;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.profile.ProfileFragment;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.navigation.NavigationView;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell, profile and support chat from MainActivity with a stored session. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built fresh for each test; its started list is what close() finishes.
     */
    private AppHost host;
    /**
     * Held as AppCompatActivity for the fragment manager and action bar, and cast to MainActivity
     * where the drawer listener is called.
     */
    private AppCompatActivity main;

    @Before
    public void start() throws Exception {
        // The return value is unused here; the profile test later edits data through
        // AppHost.server().store().
        AppHost.server();
        host = new AppHost();
        // With a session stored, MainActivity opens on the home shell instead of sending the user
        // to log in.
        host.storeSession("user@example.com", "password");
        main = (AppCompatActivity) host.start(new Intent(host.context, MainActivity.class));
        // The condition is never true, so waitFor runs out the full 300 ms and serves as a plain
        // idle.
        host.waitFor(() -> false, 300);
    }

    @After
    public void close() {
        for (Activity a : host.started) {
            a.finish();
        }
        // Both keys are removed so the next test's MainActivity does not get the components this
        // one registered.
        ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
        ComponentManager.get().removeComponent("MainActivityComponent");
    }

    /**
     * Calls the activity's drawer listener with the menu item looked up by id, skipping the drawer
     * gesture, then idles 300 ms so the section's fragment is in place before the caller reads it.
     */
    private void drawer(int item) {
        ((MainActivity) main).onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        host.waitFor(() -> false, 300);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if there is none.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Opens the settings entry, which the tests expect to put a ProfileFragment in the container.
     */
    private ProfileFragment profile() {
        drawer(R.id.nav_settings);
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Each profile row is a view under its own id whose R.id.value child holds the text, so
     * field(profile, R.id.company) reads the company row's value.
     */
    private static String field(ProfileFragment profile, int id) {
        return text(profile.getView().findViewById(id), R.id.value);
    }

    /** The text of the snackbar on screen, or null. */
    private static String snackbar(View view) {
        // Depth-first, in child order: the first snackbar_text view found wins.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = snackbar(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        // Reached for a leaf that isn't the snackbar text, or a group with no match below it.
        return null;
    }

    /**
     * Checks the header's name, email and initials against the seeded user, then the sections, the
     * FAB menu and the exit dialog.
     */
    @Test
    public void drawerHeaderFabAndExit() {
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Alex Morgan", text(header, R.id.user_name));
        assertEquals("user@example.com", text(header, R.id.user_email));
        assertEquals("AM", text(header, R.id.initials));
        assertEquals(View.VISIBLE, header.findViewById(R.id.initials).getVisibility());

        // The library's filters stand in the title's place until another section opens.
        assertEquals(View.VISIBLE, main.findViewById(R.id.spinner_nav).getVisibility());
        // Picking Links replaces the container's fragment, puts the section name in the action bar
        // and hides the spinner.
        drawer(R.id.nav_links);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LinksListFragment);
        assertEquals(main.getString(R.string.menu_links), main.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, main.findViewById(R.id.spinner_nav).getVisibility());

        // The FAB opens its menu: Record (with camera and microphone allowed), Create script.
        main.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.record_wrapper).getVisibility());
        // The permissions are granted before Record is tapped, so the screen can go on to start
        // the recording screen.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.record_fab).performClick();
        // 50 ms on the main looper lets the posted start go through before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // getNextStartedActivity takes the intent off Robolectric's queue, so the Create script
        // check below sees only its own.
        assertEquals(RecordingScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The FAB is tapped once more to open its menu before Create script is tapped.
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.create_script_fab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Create script is started for a result, so its intent is on the for-result queue, not the
        // plain one.
        assertEquals(CreateScriptScreenActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Back asks first; Cancel stays, Exit leaves.
        main.onBackPressed();
        // getLatestDialog returns the dialog shown most recently, here the exit prompt.
        MaterialDialog exit = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do You Want To Exit Dorrora?", exit.getContentView().getText().toString());
        // Cancel dismisses the prompt and the activity keeps running.
        exit.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Only the positive button finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void openSectionStaysAfterRecreation() {
        drawer(R.id.nav_settings);
        // recreate() builds a new instance; main still points at the old one.
        main.recreate();
        host.waitFor(() -> false, 300);
        // The new instance is found as the resumed activity reported by the lifecycle monitor.
        AppCompatActivity recreated = (AppCompatActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertTrue(recreated != main);
        // The open section and its title are restored in the new instance.
        assertEquals(ProfileFragment.class, recreated.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        assertEquals(main.getString(R.string.menu_settings), recreated.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void profileRefreshEndsAtTheLicenceCheck() throws Exception {
        ProfileFragment profile = profile();
        assertEquals("Alex Morgan", field(profile, R.id.name));
        assertEquals("Example Co", field(profile, R.id.company));
        assertEquals("user@example.com", field(profile, R.id.email));
        assertEquals("Administrator", field(profile, R.id.user_role));
        assertEquals("4.2.1", field(profile, R.id.version));

        // User 1 is edited in the server store so the refresh has a changed value to bring back;
        // finally restores it for the other tests.
        ObjectNode user = AppHost.server().store().find("users", 1);
        user.put("company", "Example Holdings");
        try {
            shadowOf(main).clickMenuItem(R.id.profile_refresh);
            // waitFor returns whether the condition came true within 10 s.
            assertTrue(host.waitFor(() -> "Example Holdings".equals(field(profile, R.id.company)), 10000));
            // The stand-in refuses the licence: the dialog, then the login screen.
            assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("expired"), 10000));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // runUntil waits up to 10 s for a LoginScreenActivity, which the test then checks by
            // type.
            assertTrue(host.runUntil(LoginScreenActivity.class, 10000) instanceof LoginScreenActivity);
            assertTrue(main.isFinishing());
        } finally {
            user.put("company", "Example Co");
        }
    }

    @Test
    public void refreshOfflineShowsTheErrorOnTheHomeScreen() {
        ProfileFragment profile = profile();
        // Marks the active network as disconnected Wi-Fi; the broadcast below lets the app's
        // listeners learn of it.
        shadowOf((ConnectivityManager) host.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        host.context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idles 300 ms so the broadcast is handled before the refresh is tapped.
        host.waitFor(() -> false, 300);
        shadowOf(main).clickMenuItem(R.id.profile_refresh);
        // Its result is not checked; the assertEquals below fails with the text actually shown.
        host.waitFor(() -> "No internet connection".equals(snackbar(main.getWindow().getDecorView())), 5000);
        assertEquals("No internet connection", snackbar(main.getWindow().getDecorView()));
        // A failed refresh leaves the profile's fields as they were.
        assertEquals("Alex Morgan", field(profile, R.id.name));
    }

    @Test
    public void supportChat() {
        ProfileFragment profile = profile();
        // The paused clock moves on a second before the tap, as the library tests also do before
        // the sort, tags and share buttons.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        profile.getView().findViewById(R.id.contact_support).performClick();
        assertTrue(host.runUntil(ZopimChatActivity.class, 10000) instanceof ZopimChatActivity);
    }
}
