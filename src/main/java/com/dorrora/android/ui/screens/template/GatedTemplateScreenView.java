/*
 * Stands in for the screen's view so the presenter can call it at any time. Each View method wraps
 * its argument in a small holder and hands it to the matching Gate. sendData opens all three gates
 * with actions that forward to the given real view, and stopData closes them. The real view is
 * reached only through the actions set up by sendData.
 */
package com.dorrora.android.ui.screens.template;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

/**
 * Gated version of the {@code TemplateScreenPresenter.View}
 *
 */

public class GatedTemplateScreenView extends GatedView<TemplateScreenPresenter.View>
        implements TemplateScreenPresenter.View {

    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    /**
     * No argument is carried, so this gate is typed Void and is performed with null.
     */
    private final Gate<Void> showNetworkError = new Gate<>();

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

    /**
     * Each action reads the value back out of its holder and calls the same-named method on
     * decorated; the network error action ignores its null event.
     */
    @Override
    public void sendData(final TemplateScreenPresenter.View decorated) {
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
    }

    @Override
    public void stopData() {
        showError.close();
        showMessage.close();
        showNetworkError.close();
    }

    /**
     * Class used by the Gate to remember display messages in the UI.
     */
    private static final class ShowMessage {

        private final String message;

        ShowMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    /**
     * Class used by the Gate to remember error messages in the UI.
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
}
