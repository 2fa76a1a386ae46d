/*
 * Builds one TextView when the drawer asks for its view and writes the status into it at creation
 * and on each opening; every other lifecycle callback does nothing, so the text is not updated
 * while the drawer stays open.
 */
package com.dorrora.android.debug.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.BaseScreenActivity;

import io.palaima.debugdrawer.base.DebugModule;

/**
 * Debug drawer panel showing whether the app's NetworkMonitor considers the device online. The
 * value is read again each time the drawer opens.
 */
public class NetworkModule implements DebugModule {

    private final BaseScreenActivity activity;
    private final NetworkMonitor networkMonitor;
    private TextView statusView;

    public NetworkModule(BaseScreenActivity activity) {
        this.activity = activity;
        // The monitor is fetched from the app component in the constructor, so ComponentManager
        // must already hold that component when this module is created.
        this.networkMonitor = ComponentManager.get().getAppComponent().networkMonitor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        statusView = new TextView(activity);
        showStatus();
        return statusView;
    }

    @Override
    public void onOpened() {
        showStatus();
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * The null check covers onOpened arriving before onCreateView has built the view; in that case
     * nothing is written until the view exists.
     */
    private void showStatus() {
        if (statusView != null) {
            statusView.setText(networkMonitor.isDeviceOnline() ? "Network: online" : "Network: offline");
        }
    }
}
