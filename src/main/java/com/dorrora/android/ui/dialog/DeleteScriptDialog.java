/*
 * Confirms deleting a script with Delete and Cancel buttons. Only Delete calls the callback, which
 * carries no data, so the caller must know which script is meant.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class DeleteScriptDialog {

    private Context context;
    private DeleteScriptDialogCallback callback;

    public DeleteScriptDialog(Context context, DeleteScriptDialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Delete Script?");
        builder.content("Are you sure you want to delete this script?");
        builder.positiveText("Delete");
        builder.negativeText("Cancel");
        // Pressing Delete is the only path that reaches the callback.
        builder.onPositive((dialog, which) -> callback.onDelete());
        builder.autoDismiss(true);
        builder.show();
    }

    public interface DeleteScriptDialogCallback {
        void onDelete();
    }

}
