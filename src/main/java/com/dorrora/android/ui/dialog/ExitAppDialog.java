/*
 * Asks whether to leave the app and calls onExit only when Exit is pressed. The dialog has content
 * text but no title, and Cancel simply closes it.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ExitAppDialog {

    private Context context;
    private ExitDialogCallback callback;

    public ExitAppDialog(Context context, ExitDialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.content("Do You Want To Exit Dorrora?");
        builder.positiveText("Exit");
        builder.negativeText("Cancel");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // This class only reports the choice; how the app actually exits is decided by the
                // callback.
                callback.onExit();
            }
        });
        builder.autoDismiss(true);
        builder.show();
    }

    public interface ExitDialogCallback {
        void onExit();
    }

}
