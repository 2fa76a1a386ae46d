package com.dorrora.android.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks the user to pick a thumbnail before finishing, with a single Ok button.
 */
public class NoThumbnailSelectedDialog {

    private Context context;

    public NoThumbnailSelectedDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("No Thumbnail Selected");
        builder.content("Please select a thumbnail for your video.");
        builder.positiveText("Ok");
        builder.autoDismiss(true);
        builder.show();
    }
}
