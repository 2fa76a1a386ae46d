/*
 * Launches the app through its splash screen in three starting states: a stored session of a user
 * without a licence, a stored session under another app version, and no network. In the first two,
 * the session is expected to end and the login screen to follow. In the third, the no-network
 * dialog is expected, and its positive button finishes the splash screen without starting anything
 * else. Session state is read back through new Preferences objects on the host context.
 */
package com.dorrora.android.session;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private AppHost host;

    @Before
    public void setUp() {
    }

    @After
    public void tearDown() {
        for (Activity activity : host.started) {
            activity.finish();
        }
    }

    @Test
    public void storedSessionOfUnlicensedUserFlipsLogoThenEndsAtLogin() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        Activity splash = host.launch();
        ImageView logo = splash.findViewById(R.id.splash_screen_logo);
        // Drawables are compared by constant state, because getDrawable returns a new Drawable on
        // each call, while drawables from the same resource share one constant state.
        Object reversed = ContextCompat.getDrawable(splash, R.drawable.splash_logo_reversed).getConstantState();

        // The logo must switch to its reversed image while the access token is still stored; the
        // token is cleared only on the way to the login screen.
        assertTrue(host.waitFor(() -> logo.getDrawable() != null && reversed.equals(logo.getDrawable().getConstantState()), 3000));
        assertNotNull(new Preferences(host.context).getAccessToken());
        assertTrue(host.runUntil(LoginScreenActivity.class, 15000) instanceof LoginScreenActivity);
        assertNull(new Preferences(host.context).getAccessToken());
        assertNull(new Preferences(host.context).getRefreshToken());
        assertNull(ComponentManager.get().getAppComponent().userPersistence().getUserInfo().getUser());
    }

    @Test
    public void otherStoredAppVersionEndsTheSessionAtOnce() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        Preferences preferences = new Preferences(host.context);
        // An app version other than the running one is stored, so the launch sees a mismatch.
        preferences.setAppVersion("4.2.0");

        host.launch();

        // Checked at once, with no waiting: by the time launch returns, the token is gone and the
        // stored version has become the running one, 4.2.1 here.
        assertNull(preferences.getAccessToken());
        assertEquals("4.2.1", preferences.getAppVersion());
        assertTrue(host.runUntil(LoginScreenActivity.class, 15000) instanceof LoginScreenActivity);
    }

    @Test
    public void offlineShowsNoNetworkDialogAndDismissingItClosesTheApp() throws Exception {
        // The server is not fetched in this test, and the network is reported as absent.
        host = new AppHost();
        ConnectivityManager connectivity = (ConnectivityManager) host.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = host.launch();

        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        host.waitFor(splash::isFinishing, 1000);

        assertTrue(splash.isFinishing());
        // Only the splash activity was started, so dismissing the dialog opened no other screen.
        assertEquals(1, host.started.size());
    }
}
