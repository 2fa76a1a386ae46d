/*
 * Wraps the edit-script view so the presenter can call it at any time while a gate controls
 * delivery to the real view. Each View method packs its arguments into a small immutable holder
 * and passes it to its own Gate through perform. sendData opens all eight gates, each with an
 * action that unpacks the holder and calls the same method on the decorated view. stopData closes
 * all eight again. What a gate does with a call made while it is closed is decided by Gate.
 */
package com.dorrora.android.ui.screens.scripts.edit;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.GatedView;

/**
 * Implementation of {@link EditScriptScreenPresenter.View}
 * which can open and close gates.
 */
public class GatedEditScriptScreenView extends GatedView<EditScriptScreenPresenter.View>
        implements EditScriptScreenPresenter.View {
    /**
     * There is one gate per View method, typed by the holder that carries that method's arguments,
     * or by Void when the method takes none. A new View method needs four things kept in step: a
     * field here, a perform call, an open action in sendData and a close in stopData.
     */
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    private final Gate<Void> showNetworkError = new Gate<>();
    private final Gate<SetUpdatingScript> setUpdatingScript = new Gate<>();
    private final Gate<Void> showValidationMessage = new Gate<>();
    private final Gate<UpdatedScript> updatedScript = new Gate<>();
    private final Gate<SetTitle> setTitle = new Gate<>();
    private final Gate<SetBody> setBody = new Gate<>();

    @Override
    public void showError(String error) {
        // The holder lets the gate's single type parameter carry the argument. A null error is
        // stored as is and reaches decorated.showError as null.
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }

    @Override
    public void showNetworkError() {
        // Void gates carry no payload, so null is the only value that can be passed, and the open
        // action ignores it.
        showNetworkError.perform(null);
    }

    @Override
    public void setUpdatingScript(boolean creating) {
        // The flag stays a primitive inside SetUpdatingScript, so no null can reach
        // decorated.setUpdatingScript.
        setUpdatingScript.perform(new SetUpdatingScript(creating));
    }

    @Override
    public void showValidationMessage() {
        showValidationMessage.perform(null);
    }

    @Override
    public void updatedScript(Script script) {
        updatedScript.perform(new UpdatedScript(script));
    }

    @Override
    public void setTitle(String title) {
        setTitle.perform(new SetTitle(title));
    }

    @Override
    public void setBody(String body) {
        setBody.perform(new SetBody(body));
    }

    @Override
    public void sendData(final EditScriptScreenPresenter.View decorated) {
        // Each action is bound to the decorated view given here and maps holder to method one for
        // one. For example, setTitle("A") on this view becomes decorated.setTitle("A") through the
        // setTitle gate once it is open.
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError e) {
                decorated.showError(e.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage message) {
                decorated.showMessage(message.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void v) {
                decorated.showNetworkError();
            }
        });
        setUpdatingScript.open(new Gate.Action<SetUpdatingScript>() {
            @Override
            public void call(SetUpdatingScript script) {
                decorated.setUpdatingScript(script.creating());
            }
        });
        showValidationMessage.open(new Gate.Action<Void>() {
            @Override
            public void call(Void v) {
                decorated.showValidationMessage();
            }
        });
        updatedScript.open(new Gate.Action<UpdatedScript>() {
            @Override
            public void call(UpdatedScript updatedScript) {
                decorated.updatedScript(updatedScript.script());
            }
        });
        setTitle.open(new Gate.Action<SetTitle>() {
            @Override
            public void call(SetTitle title) {
                decorated.setTitle(title.title());
            }
        });
        setBody.open(new Gate.Action<SetBody>() {
            @Override
            public void call(SetBody body) {
                decorated.setBody(body.body());
            }
        });
    }

    @Override
    public void stopData() {
        // Closes the same eight gates that sendData opens, so all eight methods are detached from
        // the decorated view together.
        showError.close();
        showMessage.close();
        showNetworkError.close();
        setUpdatingScript.close();
        showValidationMessage.close();
        updatedScript.close();
        setTitle.close();
        setBody.close();
    }

    /**
     * Immutable holder for the showError argument; each of the six View methods that take an
     * argument has a holder like this.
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

    private static final class SetUpdatingScript {
        private final boolean creating;

        SetUpdatingScript(boolean creating) {
            this.creating = creating;
        }

        boolean creating() {
            return creating;
        }
    }

    /**
     * Holds the Script reference itself, so the decorated view receives the same object the
     * presenter passed.
     */
    private static final class UpdatedScript {
        private final Script script;

        UpdatedScript(Script script) {
            this.script = script;
        }

        Script script() {
            return script;
        }
    }

    private static final class SetTitle {
        private final String title;

        SetTitle(String title) {
            this.title = title;
        }

        String title() {
            return title;
        }
    }

    private static final class SetBody {
        private final String body;

        SetBody(String body) {
            this.body = body;
        }

        String body() {
            return body;
        }
    }
}
