/*
 * Turns each call on the upload-details view contract into an event object handed to one of four
 * Gate fields, instead of drawing anything itself. sendData opens every gate with an action that
 * unpacks the event and calls the same method on the decorated view it is given. stopData closes
 * all four gates.
 */
package com.dorrora.android.ui.screens.uploaddetails;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.upload.Upload;

import java.util.List;

public class GatedUploadDetailsScreenView extends GatedView<UploadDetailsScreenPresenter.View> implements UploadDetailsScreenPresenter.View {

    /**
     * There is one gate per view method, and each gate is typed with its own event holder so the
     * action opened in sendData can read the original argument back.
     */
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    /**
     * A network error has no payload, so this gate uses Void and showNetworkError passes null to
     * perform.
     */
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
        showNetworkError.perform(null);
    }

    @Override
    public void showUploads(List<Upload> uploads) {
        showUploads.perform(new ShowUploads(uploads));
    }

    /**
     * The four anonymous actions capture decorated, which is why it is final. Each one forwards
     * the event's single field to the same-named method, so the argument reaches the decorated
     * view unchanged.
     */
    @Override
    public void sendData(final UploadDetailsScreenPresenter.View decorated) {
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError event) {
                decorated.showError(event.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage event) {
                decorated.showMessage(event.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void event) {
                decorated.showNetworkError();
            }
        });
        showUploads.open(new Gate.Action<ShowUploads>() {
            @Override
            public void call(ShowUploads event) {
                decorated.showUploads(event.uploads());
            }
        });
    }

    /**
     * Closes the gates in the same order sendData opened them.
     */
    @Override
    public void stopData() {
        showError.close();
        showMessage.close();
        showNetworkError.close();
        showUploads.close();
    }

    /**
     * Immutable holders for one call's argument, so that a gate can carry it as a single typed
     * event.
     */
    private final static class ShowError {
        private final String error;

        ShowError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private final static class ShowMessage {
        private final String message;

        ShowMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    private final static class ShowUploads {
        private final List<Upload> uploads;

        ShowUploads(List<Upload> uploads) {
            this.uploads = uploads;
        }

        List<Upload> uploads() {
            return uploads;
        }
    }
}
