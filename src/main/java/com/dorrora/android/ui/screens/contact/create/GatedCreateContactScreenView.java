/*
 * Stands in for the create-contact screen by routing every View call through its own Gate, one per
 * method. Calls with arguments wrap them in small immutable holders, because a Gate carries a
 * single value. Calls without arguments use Gate<Void> and pass null. sendData opens each gate
 * with an action that unpacks the value and forwards it to the decorated view, and stopData closes
 * all seven gates.
 */
package com.dorrora.android.ui.screens.contact.create;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedCreateContactScreenView extends GatedView<CreateContactScreenPresenter.View> implements CreateContactScreenPresenter.View {

    /**
     * One Gate per View method, so each kind of call is opened and closed separately from the
     * others.
     */
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    private final Gate<Void> showNetworkError = new Gate<>();

    private final Gate<Void> doValidateContact = new Gate<>();
    private final Gate<Void> showValidationError = new Gate<>();

    private final Gate<ShowCreating> showCreating = new Gate<>();
    private final Gate<Void> createComplete = new Gate<>();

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
        // null is the only value a Gate<Void> can carry, and the action ignores it.
        showNetworkError.perform(null);
    }

    @Override
    public void doValidateContact() {
        doValidateContact.perform(null);
    }

    @Override
    public void showValidationError() {
        showValidationError.perform(null);
    }

    @Override
    public void showCreating(boolean creating) {
        // Showing and hiding progress share one gate and differ only in the wrapped flag.
        showCreating.perform(new ShowCreating(creating));
    }

    @Override
    public void createComplete() {
        createComplete.perform(null);
    }

    /**
     * decorated is the real view, and every action opened here forwards to it.
     */
    @Override
    public void sendData(final CreateContactScreenPresenter.View decorated) {
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError param) {
                decorated.showError(param.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage param) {
                decorated.showMessage(param.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void param) {
                decorated.showNetworkError();
            }
        });
        doValidateContact.open(new Gate.Action<Void>() {
            @Override
            public void call(Void param) {
                decorated.doValidateContact();
            }
        });
        showValidationError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void param) {
                decorated.showValidationError();
            }
        });
        showCreating.open(new Gate.Action<ShowCreating>() {
            @Override
            public void call(ShowCreating param) {
                decorated.showCreating(param.creating());
            }
        });
        createComplete.open(new Gate.Action<Void>() {
            @Override
            public void call(Void param) {
                decorated.createComplete();
            }
        });
    }

    @Override
    public void stopData() {
        // Keep this list in step with the gates opened in sendData.
        showError.close();
        showMessage.close();
        showNetworkError.close();
        doValidateContact.close();
        showValidationError.close();
        showCreating.close();
        createComplete.close();
    }

    /**
     * Value holder for one showError call. The field is final, so a held value cannot change
     * before it is forwarded.
     */
    private static final class ShowError {

        private final String error;

        ShowError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowMessage {

        private final String message;

        ShowMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    private static final class ShowCreating {

        private final boolean creating;

        ShowCreating(boolean creating) {
            this.creating = creating;
        }

        boolean creating() {
            return creating;
        }
    }
}
