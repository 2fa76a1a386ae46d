/*
 * Checks the two ways out of a session from the main screen: the drawer's logout item, and the
 * profile screen's logout button with its confirmation dialog. setUp stores a signed-in session,
 * records the user id, saves one watermark file for that user and starts the main activity, so
 * each test begins signed in with data on disk. Both tests wait for the login screen, then check
 * that the main activity is finishing and that the stored session is cleared. The drawer test also
 * checks the refresh token and that the watermark files are removed.
 */
package com.dorrora.android.session;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private AppHost host;
    private AppComponent app;
    private String userId;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        app = ComponentManager.get().getAppComponent();
        userId = app.userPersistence().getUserInfo().getUser().getId();
        // One watermark is written at index 0 from the server's stored logo, so the drawer test
        // can show that logout deletes it.
        app.fileStorage().saveWatermarkFile(userId, 0, AppHost.server().store().file("watermarks/logo-1.png").bytes);
        main = (MainActivity) host.start(new Intent(host.context, MainActivity.class));
    }

    @After
    public void tearDown() {
        for (Activity activity : host.started) {
            activity.finish();
        }
    }

    @Test
    public void drawerLogoutEndsTheSessionAndShowsLogin() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The selection handler is called directly with the menu item, without opening the drawer
        // or clicking.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logout));

        assertTrue(host.runUntil(LoginScreenActivity.class, 10000) instanceof LoginScreenActivity);
        assertTrue(main.isFinishing());
        assertNull(app.preferences().getAccessToken());
        assertNull(app.preferences().getRefreshToken());
        assertNull(app.userPersistence().getUserInfo().getUser());
        assertEquals(0, app.fileStorage().getAllWatermarkPaths(userId).size());
    }

    @Test
    public void profileLogoutAsksThenEndsTheSessionAndShowsLogin() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_settings));
        // The profile's logout button is waited for, because it need not be there as soon as
        // settings is selected.
        host.waitFor(() -> main.findViewById(R.id.profile_logout) != null, 5000);

        main.findViewById(R.id.profile_logout).performClick();
        // The latest dialog is the logout confirmation; logout goes on once its positive button is
        // clicked.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logout", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(host.runUntil(LoginScreenActivity.class, 10000) instanceof LoginScreenActivity);
        assertTrue(main.isFinishing());
        assertNull(app.preferences().getAccessToken());
        assertNull(app.userPersistence().getUserInfo().getUser());
    }
}
