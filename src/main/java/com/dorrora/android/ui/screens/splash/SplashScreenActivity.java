/*
 * Android activity that shows the splash logo and version text and then sends the user on to the
 * login or main screen. onCreate builds or reuses the screen's injection component, injects the
 * presenter and preferences, sets up crash reporting and a full-screen window, binds views and
 * initialises the presenter. The presenter is attached as the view in onResume and detached in
 * onPause, so its calls land here only while the activity is resumed. The component and presenter
 * are torn down only when the activity is really finishing.
 */
package com.dorrora.android.ui.screens.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.dialog.NoNetworkDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.splash.di.DaggerSplashScreenComponent;
import com.dorrora.android.ui.screens.splash.di.SplashScreenComponent;
import com.rollbar.android.Rollbar;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <p/>
 * UI controller for the application splash screen activity. This controller is responsible for
 * attaching the SplashScreenPresenter to the SplashScreenPresenter View implementation. This controller is
 * also responsible for instantiating the dependency injection component used to inject dependencies
 * into this class and the managed SplashScreenPresenter.
 */

public class SplashScreenActivity extends BaseScreenActivity implements SplashScreenPresenter.View {

    @Inject
    SplashScreenPresenter presenter;

    @Inject
    Preferences preferences;

    @BindView(R.id.splash_screen_logo)
    ImageView splashScreenLogoView;
    @BindView(R.id.version_string)
    TextView versionStringView;
    @BindDrawable(R.drawable.splash_logo)
    Drawable splashLogo;
    @BindDrawable(R.drawable.splash_logo_reversed)
    Drawable splashLogoReversed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because Rollbar.init below reads the endpoint from the
        // injected preferences.
        getSplashScreenComponent().inject(this);

        Rollbar.init(this, getString(R.string.rollbar_api_key), preferences.getEndpoint(), true, true);

        // Window features must be requested before setContentView; Android throws if a feature is
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);
        // Binding happens after setContentView so that the logo and version views already exist in
        // the window.
        ButterKnife.bind(this);

        presenter.initialise();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change isFinishing is false, so the component stays stored under KEY
        // and getSplashScreenComponent finds it again in the recreated activity.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(SplashScreenComponent.KEY);
            presenter.destroy();
        }
    }

    private SplashScreenComponent getSplashScreenComponent() {
        // Reuses a component stored under KEY if there is one; otherwise it builds one from the
        // app component and stores it for later lookups.
        SplashScreenComponent component = (SplashScreenComponent) ComponentManager.get().getComponent(SplashScreenComponent.KEY);
        if (component == null) {
            component = DaggerSplashScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .build();
            ComponentManager.get().putComponent(SplashScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public void showFlippedImage(boolean flipped) {
        if(flipped){
            splashScreenLogoView.setImageDrawable(splashLogoReversed);
        } else {
            splashScreenLogoView.setImageDrawable(splashLogo);
        }
    }

    @Override
    public void showLoginScreen() {
        launchApp(LoginScreenActivity.class);
    }

    @Override
    public void showLibraryScreen() {
        launchApp(MainActivity.class);
    }

    @Override
    public void showVersionNumber(String versionNumber) {
        versionStringView.setText(versionNumber);
    }

    @Override
    public void showNetworkConnectionMessage() {
        Timber.d("showNetworkConnectionMessage");

        // The dialog is created and shown on the UI thread. Dismissing it finishes this activity,
        // so no further screen is opened from here.
        SplashScreenActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final NoNetworkDialog dialog =
                        new NoNetworkDialog(SplashScreenActivity.this, new NoNetworkDialog.OnDismissed() {
                            @Override
                            public void onDismissed() {
                                SplashScreenActivity.this.finish();
                            }
                        });
                dialog.showDialog();
            }
        });

    }

    /**
     * Starts the target with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity, so pressing Back
     * on the next screen does not return to the splash.
     */
    private void launchApp(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
