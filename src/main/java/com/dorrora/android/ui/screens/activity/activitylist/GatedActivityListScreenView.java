/*
 * Stands between the presenter and the real screen view. Each View method wraps its argument in a
 * small holder object and passes it to the gate for that method. sendData opens every gate with an
 * action that unwraps the holder and calls the same method on the decorated view, and stopData
 * closes all five gates. So the presenter always talks to this object, and only the Gate open and
 * close calls decide whether its calls reach the activity.
 */
package com.dorrora.android.ui.screens.activity.activitylist;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.recipientlist.ActivityDetail;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedActivityListScreenView extends GatedView<ActivityListScreenPresenter.View>
        implements ActivityListScreenPresenter.View {

    private final Gate<ShowError> showError;

    private final Gate<ShowMessage> showMessage;

    /**
     * Typed Void because showNetworkError carries no data.
     */
    private final Gate<Void> showNetworkError;

    private final Gate<ShowLoading> showLoading;

    private final Gate<ShowActivityDetails> showActivityDetails;

    public GatedActivityListScreenView() {
        this.showError = new Gate<>();
        this.showMessage = new Gate<>();
        this.showNetworkError = new Gate<>();
        this.showLoading = new Gate<>();
        this.showActivityDetails = new Gate<>();
    }

    @Override
    public void showError(final String error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(final String message) {
        showMessage.perform(new ShowMessage(message));
    }

    @Override
    public void showNetworkError() {
        // With a Void gate the only value to pass is null; the action ignores it.
        showNetworkError.perform(null);
    }

    @Override
    public void showLoading(final boolean loading) {
        showLoading.perform(new ShowLoading(loading));
    }

    @Override
    public void showActivityDetails(final List<ActivityDetail> activityDetails) {
        showActivityDetails.perform(new ShowActivityDetails(activityDetails));
    }

    @Override
    public void sendData(ActivityListScreenPresenter.View decorated) {
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(final ShowError showError) {
                decorated.showError(showError.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(final ShowMessage showMessage) {
                decorated.showMessage(showMessage.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(final Void v) {
                decorated.showNetworkError();
            }
        });
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override
            public void call(final ShowLoading showLoading) {
                decorated.showLoading(showLoading.loading());
            }
        });
        showActivityDetails.open(new Gate.Action<ShowActivityDetails>() {
            @Override
            public void call(final ShowActivityDetails showActivityDetails) {
                decorated.showActivityDetails(showActivityDetails.activityDetails());
            }
        });
    }

    @Override
    public void stopData() {
        // Closes the five gates in the same order they were opened.
        showError.close();
        showMessage.close();
        showNetworkError.close();
        showLoading.close();
        showActivityDetails.close();
    }

    /**
     * Immutable holders, one per View method with arguments, carry the call's argument through its
     * gate until the action unwraps it.
     */
    private static final class ShowError {
        private final String error;

        ShowError(final String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowMessage {
        private final String message;
        ShowMessage(final String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    private static final class ShowLoading {
        private final boolean loading;

        ShowLoading(final boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    /**
     * The holder keeps the caller's list reference, not a copy.
     */
    private static final class ShowActivityDetails {
        private final List<ActivityDetail> activityDetails;

        ShowActivityDetails(final List<ActivityDetail> activityDetails) {
            this.activityDetails = activityDetails;
        }

        List<ActivityDetail> activityDetails() {
            return activityDetails;
        }
    }
}
