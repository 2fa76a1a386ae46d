/*
 * Implements the drafts view by routing each call through its own Gate as a typed event, instead
 * of calling a view directly. sendData opens every gate with an action that unwraps the event and
 * calls the matching method on a decorated view, and stopData closes all of them. Arguments travel
 * in small immutable holders, while the network error carries no payload. What happens to calls
 * made while a gate is closed is decided by Gate.
 */
package com.dorrora.android.ui.screens.drafts;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.upload.Upload;

import java.util.List;

public class GatedDraftsScreenView extends GatedView<DraftsScreenPresenter.View> implements DraftsScreenPresenter.View {
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    private final Gate<Void> showNetworkError = new Gate<>();
    private final Gate<ShowUploads> showUploads = new Gate<>();

    @Override
    public void showError(String error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }

    @Override
    public void showNetworkError() {
        // There is no argument to carry, so null is passed as the Void event.
        showNetworkError.perform(null);
    }

    @Override
    public void showUploads(List<Upload> uploads) {
        showUploads.perform(new ShowUploads(uploads));
    }

    @Override
    public void sendData(final DraftsScreenPresenter.View decorated) {
        this.showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(final ShowError event) {
                decorated.showError(event.error());
            }
        });

        this.showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(final ShowMessage event) {
                decorated.showMessage(event.message());
            }
        });

        this.showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(final Void event) {
                decorated.showNetworkError();
            }
        });

        this.showUploads.open(new Gate.Action<ShowUploads>() {
            @Override
            public void call(final ShowUploads event) {
                decorated.showUploads(event.uploads());
            }
        });
    }

    @Override
    public void stopData() {
        this.showError.close();
        this.showMessage.close();
        this.showNetworkError.close();
        this.showUploads.close();
    }

    /**
     * Holder classes carry one call's arguments from perform to the open gate's action.
     */
    private static final class ShowError {
        private final String error;

        public ShowError(final String error) {
            this.error = error;
        }

        public String error() {
            return this.error;
        }
    }

    private static final class ShowMessage {
        private final String message;

        public ShowMessage(final String message) {
            this.message = message;
        }

        public String message() {
            return this.message;
        }
    }

    private static final class ShowUploads {
        private final List<Upload> uploads;

        /**
         * Keeps the caller's list reference without copying, so the forwarded list is the same
         * object the presenter emitted.
         */
        ShowUploads(final List<Upload> uploads) {
            this.uploads = uploads;
        }

        List<Upload> uploads() {
            return this.uploads;
        }
    }
}
