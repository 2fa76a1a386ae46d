/*
 * Exercises the OAuth login page, and the login screen's handling of its redirect, with an OkHttp
 * client acting as the user's browser. signIn fetches the login page, copies its hidden form
 * fields, adds the credentials and posts the form without following redirects. Tests can then read
 * the 302 and hand its Location to the WebView client's shouldOverrideUrlLoading, as the WebView
 * would. One test expects a full sign-in to save tokens and watermarks and to end in the
 * licence-expired dialog. A second expects a wrong password to return the page with its error, and
 * a third trades the code first so that the app's own exchange is refused.
 */
package com.dorrora.android.session;

import android.app.Activity;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.endpoint.Endpoint;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared by signIn and the direct token call; with redirects off, a 302 comes back with its
     * Location instead of being followed to the app's redirect URI.
     */
    private final OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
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
    public void signingInOnTheLoginPageSavesWatermarksAndEndsAtLicenceExpired() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.launch();
        // The WebView's last loaded URL is the login page the screen opened, which signIn then
        // fills in.
        LoginScreenActivity login = (LoginScreenActivity) host.runUntil(LoginScreenActivity.class, 15000);
        WebView webView = login.findViewById(R.id.login_webview);

        Response signedIn = signIn(shadowOf(webView).getLastLoadedUrl(), "user@example.com", "password");
        assertEquals(302, signedIn.code());
        // Handing the redirect to the WebView client is how the screen receives the code here.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, signedIn.header("Location"));

        // The checks below read the token and the watermarks as already saved once this dialog
        // shows, so the wait must come first.
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Licence expired".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()), 15000));
        AppComponent app = ComponentManager.get().getAppComponent();
        String token = app.preferences().getAccessToken();
        assertEquals("user@example.com", AppHost.server().store().userForToken(token).path("email").asText());
        List<String> overlays = app.fileStorage().getAllWatermarkPaths(app.userPersistence().getUserInfo().getUser().getId());
        // Two watermark files are expected, and the first saved path must hold the same bytes as
        // the server's logo-1.png.
        assertEquals(2, overlays.size());
        assertArrayEquals(AppHost.server().store().file("watermarks/logo-1.png").bytes,
                FileUtils.readFileToByteArray(new File(overlays.get(0))));

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the licence dialog finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnTheLoginPageWithItsError() throws Exception {
        AppHost.server();
        host = new AppHost();

        // No activity is launched: the login URL comes from the authorisation controller, and the
        // page is driven only through OkHttp.
        Response page = signIn(ComponentManager.get().getAppComponent().authorisationController().getLoginUrl(),
                "user@example.com", "wrong");

        // A failed sign-in answers 200 with no redirect, and the page it returns shows the error
        // and still holds the password field for another try.
        assertEquals(200, page.code());
        assertNull(page.header("Location"));
        Document html = Jsoup.parse(page.body().string());
        assertEquals("Invalid email or password", html.select(".error").text());
        assertEquals(1, html.select("form input[name=password]").size());
    }

    @Test
    public void codeAlreadyTradedIsRefusedAndNoSessionIsStored() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.launch();
        LoginScreenActivity login = (LoginScreenActivity) host.runUntil(LoginScreenActivity.class, 15000);
        WebView webView = login.findViewById(R.id.login_webview);
        String redirect = signIn(shadowOf(webView).getLastLoadedUrl(), "user@example.com", "password").header("Location");
        String code = redirect.substring(redirect.indexOf("code=") + 5);
        // The code is traded directly at the token endpoint first, so the app's later exchange of
        // the same code is refused; the response is closed unread, as only its effect matters.
        browser.newCall(new Request.Builder().url(Endpoint.LOCAL.getEndpoint() + "oauth/token?client_id=dorrora-android"
                + "&client_secret=dorrora-android-secret&grant_type=authorization_code&code=" + code)
                .post(new FormBody.Builder().build()).build()).execute().close();

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);

        // Both toasts must have shown: the one for the refused token request and the one for the
        // failed login.
        assertTrue(host.waitFor(() -> "Error logging in".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(ShadowToast.showedToast("Error requesting token"));
        // The stored token is read through a new Preferences on the host context, not through the
        // app component.
        assertNull(new Preferences(host.context).getAccessToken());
        assertFalse(login.isFinishing());
    }

    /** The user's part in the WebView: fills the login page's form and submits it as a browser would. */
    private Response signIn(String loginUrl, String email, String password) throws IOException {
        // The page is parsed with its own URL as the base, so that the form's action can be
        // resolved to an absolute URL below.
        Document page = Jsoup.parse(browser.newCall(new Request.Builder().url(loginUrl).build()).execute().body().string(), loginUrl);
        Element form = page.selectFirst("form");
        FormBody.Builder body = new FormBody.Builder();
        // Hidden inputs are copied as they stand, so whatever the page carries besides the
        // credentials is posted back.
        for (Element hidden : form.select("input[type=hidden]")) {
            body.add(hidden.attr("name"), hidden.val());
        }
        body.add("email", email).add("password", password);
        // The response is returned open; callers read its code, its headers or its body.
        return browser.newCall(new Request.Builder().url(form.absUrl("action")).post(body.build()).build()).execute();
    }
}
