/*
 * Runs the login flow in a WebView and acts as the presenter's view. onCreate gets the presenter
 * from a component cached in ComponentManager, binds the WebView, sets up cookies, settings and
 * clients, and builds three progress dialogs. The presenter is attached in onResume and detached
 * in onPause. On a fresh start onInitialise is called, and a later showLoginPage load is reported
 * back through onWebPageLoadingStarted and, at full progress, onWebPageLoadingFinished.
 * AuthWebViewClient passes the app's OAuth callback URL to the presenter, and the View methods
 * below turn presenter calls into dialogs, toasts, a licence dialog or a switch to MainActivity.
 */
package com.dorrora.android.ui.screens.login;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.dialog.LicenceExpiredDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.login.di.DaggerLoginScreenComponent;
import com.dorrora.android.ui.screens.login.di.LoginScreenComponent;
import com.dorrora.android.ui.screens.main.MainActivity;

import hugo.weaving.DebugLog;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginScreenActivity extends BaseScreenActivity implements LoginScreenPresenter.View {

    @Inject
    LoginScreenPresenter presenter;

    @BindView(R.id.login_webview)
    WebView webView;

    /**
     * The three dialogs are built once in onCreate and must exist before any View method runs.
     * onDestroy dismisses all of them.
     */
    private MaterialDialog loadingDialog;
    private MaterialDialog loggingInDialog;
    private MaterialDialog downloadingDialog;

    @Override
    @DebugLog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before presenter is used below. The component comes from
        // getComponent, so an instance recreated under the same key reuses the cached component.
        getComponent().inject(this);
        setContentView(R.layout.activity_login_screen);
        // Binding has to follow setContentView, because the WebView is looked up in the inflated
        // layout. webView stays null until this call.
        ButterKnife.bind(this);
        // Remote debugging of WebView content is turned on only on API 19 and later, and only when
        // FLAG_DEBUGGABLE is set in the application flags, tested with a bitwise AND.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // The WebView must be configured and the dialogs created before presenter.onInitialise
        // runs, since the View methods it may lead to use both.
        configureWebClient();
        createIndeterminateLoadingDialog();
        createIndeterminateLoggingInDialog();
        createIndeterminateDownloadingDialog();

        // When there is saved state, the WebView's saved state is restored instead of starting the
        // login again. This means onInitialise runs only when there is no saved bundle.
        if (savedInstanceState != null) {
            Timber.d("Restoring webview");
            webView.restoreState(savedInstanceState);
        } else {
            Timber.d("Loading login page");
            presenter.onInitialise();
        }
    }

    @Override
    @DebugLog
    protected void onResume() {
        super.onResume();
        // Attachment spans onResume to onPause, so the presenter holds this activity only while it
        // is in the foreground.
        presenter.attachView(this);
    }

    @Override
    @DebugLog
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    @DebugLog
    protected void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so none is left showing on the window
        // being destroyed.
        loadingDialog.dismiss();
        loggingInDialog.dismiss();
        downloadingDialog.dismiss();
        super.onDestroy();
        // Only a real finish removes the cached component and destroys the presenter. When the
        // activity is destroyed without finishing, both are kept and the next instance gets the
        // same component through getComponent.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(LoginScreenComponent.KEY);
            presenter.destroy();
        }
    }

    @Override
    @DebugLog
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's history and page state into the same bundle that onCreate passes to
        // restoreState.
        webView.saveState(outState);
    }

    /**
     * Returns the component cached under LoginScreenComponent.KEY. On first use it builds the
     * component from the app component and caches it, and onDestroy removes the entry once the
     * activity is finishing.
     */
    private LoginScreenComponent getComponent() {
        LoginScreenComponent component = (LoginScreenComponent) ComponentManager.get()
                .getComponent(LoginScreenComponent.KEY);
        if (component == null) {
            component = DaggerLoginScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .build();
            ComponentManager.get().putComponent(LoginScreenComponent.KEY, component);
        }
        return component;
    }

    @DebugLog
    private void configureWebClient() {
        WebSettings webSettings = webView.getSettings();

        // The CookieSyncManager instance is created before CookieManager is used. Session cookies
        // are then removed and cookies stay accepted.
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();

        // Enables JavaScript, file access from file URLs, DOM storage and the database for the
        // loaded pages, and lets scripts open windows.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                // Writes each page console message to the log together with its line number and
                // source id.
                Log.d("MyApplication", cmsg.message() + " -- From line "
                        + cmsg.lineNumber() + " of "
                        + cmsg.sourceId() );
                return true;
            }
        });

        // AuthWebViewClient intercepts URL loads, and AuthWebChromeClient reports load completion
        // to the presenter.
        webView.setWebViewClient(new AuthWebViewClient());
        webView.setWebChromeClient(new AuthWebChromeClient());
    }

    @Override
    @DebugLog
    public void showLoginPage(String loginUrl) {
        Timber.d("Login url: %s", loginUrl);
        // loadUrl returns before the page has loaded, so the presenter is told right away that
        // loading started. Completion is reported later from onProgressChanged.
        webView.loadUrl(loginUrl);
        presenter.onWebPageLoadingStarted();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        // The WebView is hidden while the loading dialog shows and visible again once it is
        // dismissed. INVISIBLE keeps the WebView's layout space.
        if (show) {
            loadingDialog.show();
            webView.setVisibility(View.INVISIBLE);
        } else {
            loadingDialog.dismiss();
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoginError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    @DebugLog
    public void onLoginSuccessful() {
        Intent intent = new Intent(this, MainActivity.class);
        // Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and then finishes this activity, so the
        // login screen is not left in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showDownloading(int index, int max, boolean show) {
        // Showing download progress dismisses the logging-in dialog. The title is rebuilt on each
        // call, so index 2 and max 5 give "Downloading watermark 2 of 5", and Locale.US fixes the
        // number formatting.
        if (show) {
            loggingInDialog.dismiss();
            downloadingDialog.setTitle(String.format(Locale.US, "Downloading watermark %d of %d", index, max));
            downloadingDialog.show();
        } else {
            downloadingDialog.dismiss();
        }
    }

    @Override
    public void showLicenceExpired() {
        // The callback given to LicenceExpiredDialog dismisses the loading and logging-in dialogs
        // and then finishes this activity.
        new LicenceExpiredDialog(this, () -> {
            loadingDialog.dismiss();
            loggingInDialog.dismiss();
            finish();
        }).showDialog();
    }

    /**
     * progress(true, 0) makes the dialog indeterminate, and canceledOnTouchOutside(false) stops a
     * touch outside from closing it. The two builders below differ only in their titles.
     */
    private void createIndeterminateLoadingDialog() {
        loadingDialog = new MaterialDialog.Builder(this)
                .title("Loading")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    private void createIndeterminateLoggingInDialog() {
        loggingInDialog = new MaterialDialog.Builder(this)
                .title("Logging in")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    private void createIndeterminateDownloadingDialog() {
        downloadingDialog = new MaterialDialog.Builder(this)
                .title("Downloading watermark")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    private class AuthWebViewClient extends WebViewClient {

        @DebugLog
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The OAuth redirect back into the app is handed to the presenter instead of being loaded
            if (url.startsWith("dorrora://oauth")) {
                // The cache and history are cleared before the presenter gets the URL, so the
                // login pages can't be reached again through back navigation or served from the
                // cache.
                loggingInDialog.show();
                webView.clearCache(true);
                webView.clearHistory();

                presenter.onCallbackUrlReceived(url);
                return true;
            } else if (url.contains("users/auth/salesforce/callback")) {
                loggingInDialog.show();
                return false;
            } else {
                // Any other URL is left to the WebView to load normally.
                return false;
            }
        }

        @DebugLog
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @DebugLog
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @DebugLog
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @DebugLog
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @DebugLog
        @Override
        @Deprecated
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @DebugLog
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @DebugLog
        @Override
        @Deprecated
        public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }

        @DebugLog
        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @DebugLog
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @DebugLog
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @DebugLog
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @DebugLog
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @DebugLog
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @DebugLog
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
        }

        @DebugLog
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @DebugLog
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @DebugLog
        @Override
        @Deprecated
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            super.onUnhandledKeyEvent(view, event);
        }

        @DebugLog
        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        @DebugLog
        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    private class AuthWebChromeClient extends WebChromeClient {

        @DebugLog
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100, and the presenter is told that loading finished each
            // time exactly 100 is reported.
            if (newProgress == 100) {
                presenter.onWebPageLoadingFinished();
            }
        }

        @DebugLog
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @DebugLog
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @DebugLog
        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @DebugLog
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @DebugLog
        @Override
        @Deprecated
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
        }

        @DebugLog
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        @DebugLog
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @DebugLog
        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

        @DebugLog
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @DebugLog
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @DebugLog
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @DebugLog
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @DebugLog
        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @DebugLog
        @Override
        @Deprecated
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }

        @DebugLog
        @Override
        @Deprecated
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }

        @DebugLog
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @DebugLog
        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @DebugLog
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
        }

        @DebugLog
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
        }

        @DebugLog
        @Override
        public boolean onJsTimeout() {
            return super.onJsTimeout();
        }

        @DebugLog
        @Override
        @Deprecated
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @DebugLog
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @DebugLog
        @Override
        public Bitmap getDefaultVideoPoster() {
            return super.getDefaultVideoPoster();
        }

        @DebugLog
        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        @DebugLog
        @Override
        public void getVisitedHistory(ValueCallback<String[]> callback) {
            super.getVisitedHistory(callback);
        }
    }
}
