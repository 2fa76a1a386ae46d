/*
 * Asks the user to confirm deleting a message with Delete and Cancel buttons, and calls onDelete
 * only when Delete is pressed. The callback takes no arguments, so the caller decides which
 * message to delete.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.api.path.messages.Message;

public class DeleteMessageDialog {

    private Context context;
    private Message message;
    private DeleteMessageDialogCallback callback;

    public DeleteMessageDialog(Context context, Message message, DeleteMessageDialogCallback callback) {
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Delete Message?");
        builder.content("Are you sure you want to delete this message?");
        builder.positiveText("Delete");
        builder.negativeText("Cancel");
        // Cancel has no handler of its own; with autoDismiss on, it just closes the dialog and
        // nothing is deleted.
        builder.onPositive((dialog, which) -> callback.onDelete());
        builder.autoDismiss(true);
        builder.show();
    }

    public interface DeleteMessageDialogCallback {
        void onDelete();
    }

}
