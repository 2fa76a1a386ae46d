package com.dorrora.android.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Tells the user the contact can't be saved until its fields are valid, with a single Ok button.
 */
public class ContactUpdateInvalidDialog {

    private Context context;

    public ContactUpdateInvalidDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Invalid Contact");
        builder.content("Please enter a last name and a valid email address for this contact.");
        builder.positiveText("Ok");
        builder.autoDismiss(true);
        builder.show();
    }
}
