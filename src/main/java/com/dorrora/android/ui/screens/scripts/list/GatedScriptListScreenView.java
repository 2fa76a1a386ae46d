/*
 * Stands in for a ScriptListScreenPresenter.View, routing every view call through a Gate so that a
 * presenter can call it whether or not a real view is attached. Each view method packs its
 * arguments into a small holder object, or null for methods with no arguments, and passes it to
 * that method's own gate through perform. sendData opens every gate with an action that unpacks
 * the holder and makes the same call on the given decorated view. stopData closes them all. Adding
 * a view method takes four matching edits: a gate field, a forwarding method, an open in sendData
 * and a close in stopData.
 */
package com.dorrora.android.ui.screens.scripts.list;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.GatedView;

public class GatedScriptListScreenView extends GatedView<ScriptListScreenPresenter.View> implements ScriptListScreenPresenter.View {
    
    /**
     * Every view method has its own gate, typed by that method's argument holder. Methods without
     * arguments use Void gates.
     */
    private final Gate<ShowError> showError = new Gate<ShowError>();
    private final Gate<ShowMessage> showMessage = new Gate<ShowMessage>();
    private final Gate<Void> showNetworkError = new Gate<Void>();
    private final Gate<ShowScripts> showScripts = new Gate<ShowScripts>();
    private final Gate<Void> noMoreScripts = new Gate<Void>();
    private final Gate<Void> clearAllScripts = new Gate<Void>();
    private final Gate<ShowLoading> showLoading = new Gate<ShowLoading>();
    private final Gate<Void> savedItemsSelected = new Gate<Void>();
    private final Gate<Void> sharedItemsSelected = new Gate<Void>();
    private final Gate<Void> starredItemsSelected = new Gate<Void>();
    private final Gate<Void> showNoScriptsFound = new Gate<Void>();
    private final Gate<Void> clearMessageText = new Gate<Void>();
    private final Gate<ShowScriptDetails> showScriptDetails = new Gate<ShowScriptDetails>();
    private final Gate<Void> createScript = new Gate<Void>();
    private final Gate<EditScript> editScript = new Gate<EditScript>();
    private final Gate<SetTitleOptions> setTitleOptions = new Gate<SetTitleOptions>();
    private final Gate<RegisterNavSpinnerCallback> registerNavSpinnerCallback = new Gate<RegisterNavSpinnerCallback>();

    /**
     * Each forwarding method only packs its arguments and hands them to its gate. It never touches
     * a real view directly.
     */
    public void showError(String error) {
        showError.perform(new ShowError(error));
    }
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }
    public void showNetworkError() {
        // Void gates carry null, and the matching actions in sendData ignore their argument.
        showNetworkError.perform(null);
    }
    public void showScripts(java.util.List<Script> scripts, boolean isScriptApproval) {
        // ShowScripts keeps a reference to the caller's list and the approval flag together, so
        // the decorated view receives them as one call.
        showScripts.perform(new ShowScripts(scripts, isScriptApproval));
    }
    public void noMoreScripts() {
        noMoreScripts.perform(null);
    }
    public void clearAllScripts() {
        clearAllScripts.perform(null);
    }
    public void showLoading(boolean loading) {
        showLoading.perform(new ShowLoading(loading));
    }
    public void savedItemsSelected() {
        savedItemsSelected.perform(null);
    }
    public void sharedItemsSelected() {
        sharedItemsSelected.perform(null);
    }
    public void starredItemsSelected() {
        starredItemsSelected.perform(null);
    }
    public void showNoScriptsFound() {
        showNoScriptsFound.perform(null);
    }
    public void clearMessageText() {
        clearMessageText.perform(null);
    }
    public void showScriptDetails(Script script) {
        showScriptDetails.perform(new ShowScriptDetails(script));
    }
    public void createScript() {
        createScript.perform(null);
    }
    public void editScript(Script script) {
        editScript.perform(new EditScript(script));
    }
    public void setTitleOptions(java.util.List<java.lang.String> option, int ordinal) {
        // The title option list and the selected ordinal travel as one holder, so they reach the
        // view paired as they were given.
        setTitleOptions.perform(new SetTitleOptions(option, ordinal));
    }
    public void registerNavSpinnerCallback(com.dorrora.android.ui.screens.navigation.SpinnerCallback callback) {
        registerNavSpinnerCallback.perform(new RegisterNavSpinnerCallback(callback));
    }

    /**
     * The holder classes that follow each keep one call's arguments in final fields, so a holder's
     * values are fixed once created.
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
    /**
     * Carries both arguments of showScripts, the list and the approval flag, through the gate as
     * one value.
     */
    private static final class ShowScripts {
        private final java.util.List<Script> scripts;
        private final boolean isScriptApproval;
        ShowScripts(java.util.List<Script> scripts, boolean isScriptApproval) {
            this.scripts = scripts;
            this.isScriptApproval = isScriptApproval;
        }
        java.util.List<Script> scripts() {
            return scripts;
        }
        boolean isScriptApproval() {
            return isScriptApproval;
        }
    }
    private static final class ShowLoading {
        private final boolean loading;
        ShowLoading(boolean loading) {
            this.loading = loading;
        }
        boolean loading() {
            return loading;
        }
    }
    private static final class ShowScriptDetails {
        private final Script script;
        ShowScriptDetails(Script script) {
            this.script = script;
        }
        Script script() {
            return script;
        }
    }
    private static final class EditScript {
        private final Script script;
        EditScript(Script script) {
            this.script = script;
        }
        Script script() {
            return script;
        }
    }
    /**
     * Holds the option list and the ordinal for setTitleOptions.
     */
    private static final class SetTitleOptions {
        private final java.util.List<java.lang.String> option;
        private final int ordinal;
        SetTitleOptions(java.util.List<java.lang.String> option, int ordinal) {
            this.option = option;
            this.ordinal = ordinal;
        }
        java.util.List<java.lang.String> option() {
            return option;
        }
        int ordinal() {
            return ordinal;
        }
    }
    /**
     * Holds the spinner callback passed to registerNavSpinnerCallback until the action hands it to
     * the decorated view.
     */
    private static final class RegisterNavSpinnerCallback {
        private final com.dorrora.android.ui.screens.navigation.SpinnerCallback callback;
        RegisterNavSpinnerCallback(com.dorrora.android.ui.screens.navigation.SpinnerCallback callback) {
            this.callback = callback;
        }
        com.dorrora.android.ui.screens.navigation.SpinnerCallback callback() {
            return callback;
        }
    }

    /**
     * Opens all seventeen gates, each with an action bound to this decorated view. The actions
     * keep that view reachable through the gates until stopData closes them.
     */
    @Override public void sendData(final ScriptListScreenPresenter.View decorated) {
        showError.open(new Gate.Action<ShowError>() {
            @Override public void call(ShowError showError) {
                decorated.showError(showError.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override public void call(ShowMessage showMessage) {
                decorated.showMessage(showMessage.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.showNetworkError();
            }
        });
        // Unpacks both fields so the decorated view gets the same list and flag that showScripts
        // was given.
        showScripts.open(new Gate.Action<ShowScripts>() {
            @Override public void call(ShowScripts showScripts) {
                decorated.showScripts(showScripts.scripts(), showScripts.isScriptApproval());
            }
        });
        noMoreScripts.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.noMoreScripts();
            }
        });
        clearAllScripts.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.clearAllScripts();
            }
        });
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override public void call(ShowLoading showLoading) {
                decorated.showLoading(showLoading.loading());
            }
        });
        savedItemsSelected.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.savedItemsSelected();
            }
        });
        sharedItemsSelected.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.sharedItemsSelected();
            }
        });
        starredItemsSelected.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.starredItemsSelected();
            }
        });
        showNoScriptsFound.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.showNoScriptsFound();
            }
        });
        clearMessageText.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.clearMessageText();
            }
        });
        // Passes the script held by the holder straight to the decorated view.
        showScriptDetails.open(new Gate.Action<ShowScriptDetails>() {
            @Override public void call(ShowScriptDetails showScriptDetails) {
                decorated.showScriptDetails(showScriptDetails.script());
            }
        });
        createScript.open(new Gate.Action<Void>() {
            @Override public void call(Void nul) {
                decorated.createScript();
            }
        });
        editScript.open(new Gate.Action<EditScript>() {
            @Override public void call(EditScript editScript) {
                decorated.editScript(editScript.script());
            }
        });
        // Forwards the option list and ordinal in their original order.
        setTitleOptions.open(new Gate.Action<SetTitleOptions>() {
            @Override public void call(SetTitleOptions setTitleOptions) {
                decorated.setTitleOptions(setTitleOptions.option(), setTitleOptions.ordinal());
            }
        });
        // Hands the stored spinner callback to the decorated view for it to register.
        registerNavSpinnerCallback.open(new Gate.Action<RegisterNavSpinnerCallback>() {
            @Override public void call(RegisterNavSpinnerCallback registerNavSpinnerCallback) {
                decorated.registerNavSpinnerCallback(registerNavSpinnerCallback.callback());
            }
        });
    }

    /**
     * Closes the same seventeen gates that sendData opens, so every sendData should be paired with
     * a stopData when the decorated view goes away.
     */
    @Override public void stopData() {
        showError.close();
        showMessage.close();
        showNetworkError.close();
        showScripts.close();
        noMoreScripts.close();
        clearAllScripts.close();
        showLoading.close();
        savedItemsSelected.close();
        sharedItemsSelected.close();
        starredItemsSelected.close();
        showNoScriptsFound.close();
        clearMessageText.close();
        showScriptDetails.close();
        createScript.close();
        editScript.close();
        setTitleOptions.close();
        registerNavSpinnerCallback.close();
    }
}
