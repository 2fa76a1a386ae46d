/*
 * Binds LoginScreenActivity's webView field to the view with id login_webview found under the
 * given root, which defaults to the window's decor view. unbind sets both that field and the
 * stored target to null, and a second call throws IllegalStateException.
 */
package com.dorrora.android.ui.screens.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class LoginScreenActivity_ViewBinding implements Unbinder {
  private LoginScreenActivity target;

  @UiThread
  public LoginScreenActivity_ViewBinding(LoginScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScreenActivity_ViewBinding(LoginScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view found there is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.login_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
