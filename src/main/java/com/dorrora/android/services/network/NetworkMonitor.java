/*
 * Tracks whether the device has a usable network by listening for connectivity broadcasts and
 * caching the answer in a field. The constructor starts monitoring at once: connecting the
 * published stream runs the create block on an io thread, which hands the emitter to the receiver
 * and registers it. Each broadcast then recomputes the status, stores it in isDeviceOnline and
 * pushes it into the stream, whose values are delivered on the main thread. isDeviceOnline() only
 * reads the cached field and does not query the system itself.
 */
package com.dorrora.android.services.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class NetworkMonitor {

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final ConnectionBroadcastReceiver connectionBroadcastReceiver;
    /**
     * Stays false until the receiver has handled its first broadcast, so an early call to
     * isDeviceOnline() reports offline.
     */
    private boolean isDeviceOnline;

    public NetworkMonitor(final Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectionBroadcastReceiver = new ConnectionBroadcastReceiver();
        // Must run after the receiver field is set, since the create block passes its emitter to
        // that receiver.
        startNetworkStateMonitor();
    }

    private void startNetworkStateMonitor() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        final Observable<Boolean> observable = Observable.create(emitter -> {
            connectionBroadcastReceiver.setObservableEmitter(emitter);
            context.registerReceiver(connectionBroadcastReceiver, intentFilter);
        });
        // connect() subscribes upstream straight away, which is what registers the receiver even
        // when nothing is subscribed downstream.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .publish().connect();
    }

    public boolean isDeviceOnline() {
        return isDeviceOnline;
    }

    /**
     * The detail logging only happens when there is an active network; the returned status does
     * not depend on it.
     */
    private boolean getNetworkStatus() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            Timber.d("Network type: %s", networkInfo.getTypeName());
            Timber.d("Network subtype: %s", networkInfo.getSubtypeName());
            Timber.d("Network state: %s", networkInfo.getState());
            Timber.d("Network detailed state: %s", networkInfo.getDetailedState());
            Timber.d("Network reason: %s", networkInfo.getReason());
            Timber.d("Network extra info: %s", networkInfo.getExtraInfo());
        }

        // No active network counts as offline, and a network that is still connecting already
        // counts as online.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Inner class so that it can write the outer isDeviceOnline field and call getNetworkStatus().
     */
    private class ConnectionBroadcastReceiver extends BroadcastReceiver {

        private ObservableEmitter<Boolean> emitter;

        public void setObservableEmitter(final ObservableEmitter<Boolean> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The field is set before emitting, so a subscriber that reads isDeviceOnline() while
            // handling the value sees the same status.
            isDeviceOnline = getNetworkStatus();
            Timber.d("NetworkState: isDeviceOnline=%b", isDeviceOnline);
            emitter.onNext(isDeviceOnline);
        }
    }
}
