/*
 * Tells the user that their licence has expired and calls back when Ok is pressed. Ok is the only
 * button offered.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

public class LicenceExpiredDialog {

    @NonNull private final Context context;
    @NonNull private final Callback callback;

    public LicenceExpiredDialog(@NonNull Context context, @NonNull Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void showDialog() {
        new MaterialDialog.Builder(context)
                .title("Licence expired")
                .content("Your account has expired. Please purchase a licence in order to continue using Dorrora. Thank you.")
                .positiveText("Ok")
                .onPositive((materialDialog, dialogAction) -> callback.onCallback())
                .show();
    }

    public interface Callback {
        void onCallback();
    }
}
