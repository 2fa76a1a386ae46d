/*
 * Binds the activity's two views and two drawables when constructed, and clears the views again in
 * unbind. The one-argument constructor searches the window's decor view. Each required view lookup
 * throws if the id is missing or has the wrong type, and names the field in the message.
 */
package com.dorrora.android.ui.screens.splash;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.splashScreenLogoView = Utils.findRequiredViewAsType(source, R.id.splash_screen_logo, "field 'splashScreenLogoView'", ImageView.class);
    target.versionStringView = Utils.findRequiredViewAsType(source, R.id.version_string, "field 'versionStringView'", TextView.class);
    Context context = source.getContext();
    target.splashLogo = ContextCompat.getDrawable(context, R.drawable.splash_logo);
    target.splashLogoReversed = ContextCompat.getDrawable(context, R.drawable.splash_logo_reversed);
  }

  @CallSuper
  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws; only the view fields are set to null, while the drawables stay
    // assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashScreenLogoView = null;
    target.versionStringView = null;
  }
}
