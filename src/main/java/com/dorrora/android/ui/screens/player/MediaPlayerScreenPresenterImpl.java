/*
 * Presenter for the media player screen. It holds its view and a NetworkMonitor and adds no
 * behaviour beyond BasePresenter.
 */
package com.dorrora.android.ui.screens.player;

import androidx.annotation.NonNull;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import org.apache.commons.lang3.Validate;

public class MediaPlayerScreenPresenterImpl extends BasePresenter<MediaPlayerScreenPresenter.View>
        implements MediaPlayerScreenPresenter {

    private final View view;
    private final NetworkMonitor networkMonitor;

    public MediaPlayerScreenPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor) {
        // The cast requires the view to be a GatedView, as GatedMediaPlayerScreenView is; any
        // other View throws ClassCastException here.
        super((GatedView<View>) view);
        // Validate.notNull throws a NullPointerException for a null argument, so neither field is
        // ever null once construction succeeds.
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
    }
}
