/*
 * Checks that launching the app with no stored session ends on the login screen, running the main
 * looper for up to fifteen seconds while the app works.
 */
package com.dorrora.android;

import com.dorrora.android.ui.screens.login.LoginScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherWithoutSessionReachesLogin() throws Exception {
        AppHost.server();
        AppHost host = new AppHost();
        host.launch();

        assertTrue(host.runUntil(LoginScreenActivity.class, 15000) instanceof LoginScreenActivity);
    }
}
