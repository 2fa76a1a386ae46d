/*
 * Shows a confirmation dialog that names the contact by email and reports only the Delete press to
 * the caller. Cancel and any other way of closing the dialog make no call, and the deletion itself
 * is left to the callback.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.api.path.contacts.Contact;

public class DeleteContactDialog {

    private Context context;
    private Contact contact;
    private DeleteContactDialogCallback callback;

    public DeleteContactDialog(Context context, Contact contact, DeleteContactDialogCallback callback) {
        this.context = context;
        this.contact = contact;
        this.callback = callback;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Delete Contact?");
        // The email appears alone after a blank line under the question, so the user can see
        // exactly which contact is affected.
        builder.content(String.format("Are you sure you want to delete contact information for:\n\n%s", contact.getEmail()));
        builder.positiveText("Delete");
        builder.negativeText("Cancel");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The callback carries no data, so the caller must already know which contact to
                // remove; closing the dialog is left to autoDismiss.
                callback.onDelete();
            }
        });
        builder.autoDismiss(true);
        builder.show();
    }

    public interface DeleteContactDialogCallback {
        void onDelete();
    }

}
