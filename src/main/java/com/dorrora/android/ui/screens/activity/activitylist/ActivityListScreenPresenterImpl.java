/*
 * Loads a recipient's activity details from RecipientListApi and drives the screen View with the
 * result. initialise and refresh both check the network first: offline they report an error,
 * online they subscribe to getRecipientDetails. The subscription shows the loading bar while it
 * runs and either delivers the list or logs the failure, reports it and clears the list. The view
 * passed in must be a GatedView, since the base presenter is built from that cast.
 */
package com.dorrora.android.ui.screens.activity.activitylist;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.recipientlist.RecipientDetails;
import com.dorrora.android.api.path.recipientlist.RecipientListApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import java.util.ArrayList;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class ActivityListScreenPresenterImpl extends BasePresenter<ActivityListScreenPresenter.View>
        implements ActivityListScreenPresenter {

    private final String recipientId;
    private final ActivityListScreenPresenter.View view;
    private final NetworkMonitor networkMonitor;
    private final RecipientListApi recipientListApi;

    public ActivityListScreenPresenterImpl(@NonNull final String recipientId,
                                           @NonNull final ActivityListScreenPresenter.View view,
                                           @NonNull final NetworkMonitor networkMonitor,
                                           @NonNull final RecipientListApi recipientListApi) {
        super((GatedView) view);
        // Validate.notNull throws NullPointerException on a null argument, so a bad graph fails at
        // construction.
        this.recipientId = Validate.notNull(recipientId);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.recipientListApi = Validate.notNull(recipientListApi);
    }

    @Override
    public void initialise() {
        refresh();
    }

    @Override
    public void refresh() {
        if (networkMonitor.isDeviceOnline()) {
            loadActivityData();
        } else {
            // Offline, no request is made and the loading bar is left unchanged.
            view.showError("No internet connection");
        }
    }

    private void loadActivityData() {
        // registerDisposable hands the subscription to BasePresenter. doAfterTerminate hides the
        // bar after either success or error.
        registerDisposable(recipientListApi.getRecipientDetails(recipientId)
                .doOnSubscribe(disposable -> view.showLoading(true))
                .doAfterTerminate(() -> view.showLoading(false))
                .subscribe(new RestEventBiConsumer<RecipientDetails, Throwable>() {
                    @Override
                    public void onSuccess(final RecipientDetails result) {
                        view.showActivityDetails(result.getRecipientList().getActivityDetails());
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        Timber.e(throwable, "Could not get recipient activity data");
                        view.showError("Could not get recipient activity data");
                        // The empty list replaces rows from any earlier successful load, so stale
                        // data is not left on screen after a failure.
                        view.showActivityDetails(new ArrayList<>());
                    }
    }));
    }
}
