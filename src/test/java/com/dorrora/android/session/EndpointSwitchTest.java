/*
 * Checks that picking another endpoint in the main screen's spinner moves the app off the current
 * server. The test stores a signed-in session, starts the main activity and moves the spinner from
 * the local endpoint to the production one. It then waits for the login screen and checks that the
 * new endpoint is stored and that the tokens and the stored user are gone.
 */
package com.dorrora.android.session;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.endpoint.Endpoint;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EndpointSwitchTest {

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
    public void choosingAnotherEndpointStoresItEndsTheSessionAndShowsLogin() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        AppComponent app = ComponentManager.get().getAppComponent();
        Activity main = host.start(new Intent(host.context, MainActivity.class));
        Spinner endpoints = main.getWindow().getDecorView().findViewById(R.id.endpoint_spinner);
        // The selected item is compared with an endpoint string, so the spinner's items are the
        // endpoints' strings, and the stored session starts on the local one.
        assertEquals(Endpoint.LOCAL.getEndpoint(), endpoints.getSelectedItem());

        // Selection is by ordinal, so the spinner's items must be in the same order as the
        // Endpoint enum.
        endpoints.setSelection(Endpoint.DORRORA_PRODUCTION.ordinal());

        assertTrue(host.runUntil(LoginScreenActivity.class, 10000) instanceof LoginScreenActivity);
        assertEquals(Endpoint.DORRORA_PRODUCTION.getEndpoint(), app.preferences().getEndpoint());
        assertNull(app.preferences().getAccessToken());
        assertNull(app.userPersistence().getUserInfo().getUser());
    }
}
