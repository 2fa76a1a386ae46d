/*
 * Drives the app's REST client against the test server to check how it handles tokens. Each test
 * first stores a signed-in session and takes the app component. It then plants a bad access or
 * refresh token in the preferences, or points the preferences at a second server, and runs the
 * user-info call through userInfo, which blocks until the call succeeds or fails. The code helper
 * signs in on the server's login form without following redirects, so the authorisation code can
 * be read from the Location header and traded by the app's authorisation controller.
 */
package com.dorrora.android.session;

import com.dorrora.android.AppHost;
import com.dorrora.android.api.path.oauth.OauthToken;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.server.DorroraServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthorisationTest {

    private AppHost host;
    private AppComponent app;

    /**
     * Must run first in each test: it fetches the shared server before the host is built and
     * stores a session for the test user. Only then does it read the app component that the other
     * helpers and assertions use.
     */
    private void signedIn() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
        app = ComponentManager.get().getAppComponent();
    }

    /** The app's own user-info call, run to its end; returns the user info or the error. */
    private Object userInfo() {
        // The success consumer and the error consumer both write into this one reference, so a
        // non-null value means the call has ended either way; the caller casts it to the type it
        // expects.
        AtomicReference<Object> result = new AtomicReference<>();
        app.dorroraRestClient().create(UserApi.class).getUserInfo().subscribe(result::set, result::set);
        // If the wait runs out, null is returned and the caller's cast or instanceof check fails
        // the test.
        host.waitFor(() -> result.get() != null, 10000);
        return result.get();
    }

    @Test
    public void rejectedAccessTokenIsRefreshedAndTheCallSucceeds() throws Exception {
        signedIn();
        Preferences preferences = app.preferences();
        String refreshToken = preferences.getRefreshToken();
        // Only the access token is replaced, so the stored refresh token is still the one read
        // just above.
        preferences.setAccessToken("expired-access-token");

        Object result = userInfo();

        assertEquals("user@example.com", ((UserInfo) result).getUser().getEmail());
        // Both tokens must have been replaced by new ones, and the server must map the new access
        // token to the same user.
        assertNotEquals("expired-access-token", preferences.getAccessToken());
        assertNotEquals(refreshToken, preferences.getRefreshToken());
        assertEquals("user@example.com", AppHost.server().store().userForToken(preferences.getAccessToken()).path("email").asText());
    }

    @Test
    public void refusedRefreshHandsThe401BackAndKeepsTheTokens() throws Exception {
        signedIn();
        // With both tokens replaced, the call is expected to end in the server's 401, and the
        // planted access token must still be stored afterwards.
        app.preferences().setAccessToken("expired-access-token");
        app.preferences().setRefreshToken("revoked-refresh-token");

        Object result = userInfo();

        assertEquals(401, ((HttpException) result).code());
        assertEquals("expired-access-token", app.preferences().getAccessToken());
    }

    @Test
    public void requestsGoToTheEndpointStoredNow() throws Exception {
        signedIn();
        assertTrue(userInfo() instanceof UserInfo);
        // Built with port 0 and asked for its port afterwards, so the port is read back from the
        // server rather than fixed; the finally block stops it even when an assertion fails.
        DorroraServer other = new DorroraServer(0);
        other.start();
        try {
            app.preferences().setEndpoint("http://localhost:" + other.getPort() + "/");
            AtomicReference<OauthToken> token = new AtomicReference<>();
            // A fresh code is traded at the newly stored endpoint, so the token comes from the
            // second server; errors are ignored here and show up as a null token after the wait.
            app.authorisationController().requestAccessToken(code(app.authorisationController().getLoginUrl()))
                    .subscribe(token::set, e -> { });
            host.waitFor(() -> token.get() != null, 10000);
            app.sessionController().updateOAuthToken(token.get());

            assertTrue(userInfo() instanceof UserInfo);
            // The new access token is known to the second server and not to the first, which shows
            // that the call went to the endpoint stored after the client was first used.
            assertNotNull(other.store().userForToken(app.preferences().getAccessToken()));
            assertNull(AppHost.server().store().userForToken(app.preferences().getAccessToken()));
        } finally {
            other.stop();
        }
    }

    /** Signs in on the login page at the given URL and returns the code of its redirect. */
    private static String code(String loginUrl) throws Exception {
        // Redirects are not followed, so the 302 comes back to this method with its Location
        // header, which carries the code.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        // The query is cut off the login URL, and the client id, redirect URI and credentials are
        // posted as form fields instead; a URL without '?' makes indexOf return -1 and substring
        // throw.
        try (Response response = browser.newCall(new Request.Builder().url(loginUrl.substring(0, loginUrl.indexOf('?')))
                .post(new FormBody.Builder().add("client_id", "dorrora-android").add("redirect_uri", "dorrora://oauth")
                        .add("email", "user@example.com").add("password", "password").build()).build()).execute()) {
            String location = response.header("Location");
            return location.substring(location.indexOf("code=") + 5);
        }
    }
}
