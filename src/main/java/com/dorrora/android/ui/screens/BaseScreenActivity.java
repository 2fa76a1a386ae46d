/*
 * Gives every screen two shared behaviours: view inflation is routed through ViewPump, and a debug
 * drawer is built whenever a layout is set by resource id. The drawer has one custom action that
 * sends a test error to Rollbar and shows a toast with the outcome, plus modules for build,
 * device, endpoint, network, Scalpel, Timber and settings.
 */
package com.dorrora.android.ui.screens;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrora.android.debug.drawer.EndpointModule;
import com.dorrora.android.debug.drawer.NetworkModule;
import com.rollbar.android.Rollbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.palaima.debugdrawer.DebugDrawer;
import io.palaima.debugdrawer.actions.ActionsModule;
import io.palaima.debugdrawer.actions.ButtonAction;
import io.palaima.debugdrawer.commons.BuildModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.commons.SettingsModule;
import io.palaima.debugdrawer.scalpel.ScalpelModule;
import io.palaima.debugdrawer.timber.TimberModule;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseScreenActivity extends AppCompatActivity {

    /**
     * Snackbar duration in milliseconds, for subclasses to pass to Snackbar.make.
     */
    protected static final int SNACKBAR_TIMEOUT = 5000;

    private DebugDrawer debugDrawer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The drawer is built only after the layout is in place. Only this int overload builds it,
        // so a subclass that sets its content any other way gets no drawer.
        setupDebugDrawer();
    }

    private void setupDebugDrawer() {
        ButtonAction testRollbarAction = new ButtonAction("Test Rollbar", new ButtonAction.Listener() {
            @Override
            public void onClick() {
                // Rollbar.instance() is null until Rollbar is set up elsewhere; then the toast
                // reports failure and nothing is sent.
                if (Rollbar.instance() != null) {
                    // The timestamp with zone offset makes each test error distinct in the Rollbar
                    // log.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
                    Rollbar.instance().error(String.format("Test Rollbar error. %s",
                            dateFormat.format(new Date())));
                    Toast.makeText(BaseScreenActivity.this, "Test Rollbar log message was sent",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(BaseScreenActivity.this, "Error. Rollbar is not initialized!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        debugDrawer = new DebugDrawer.Builder(this)
                .modules(
                        new ActionsModule(testRollbarAction),
                        new BuildModule(),
                        new DeviceModule(),
                        new EndpointModule(this),
                        new NetworkModule(this),
                        new ScalpelModule(this),
                        new TimberModule(),
                        new SettingsModule()
                )
                .build();
    }

}
