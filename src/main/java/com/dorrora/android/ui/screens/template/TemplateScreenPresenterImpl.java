/*
 * Builds the screen's presenter from a view and a network monitor, passing the view to
 * BasePresenter as a GatedView.
 */
package com.dorrora.android.ui.screens.template;

import androidx.annotation.NonNull;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import org.apache.commons.lang3.Validate;

/**
 * Implementation of the TemplateScreen presenter
 *
 */

public class TemplateScreenPresenterImpl extends BasePresenter<TemplateScreenPresenter.View>
        implements TemplateScreenPresenter {

    private final View view;
    private final NetworkMonitor networkMonitor;

    public TemplateScreenPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor) {
        // The cast throws ClassCastException unless the view is a GatedView; a null view passes
        // the cast and is rejected by Validate just after.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
    }
}
