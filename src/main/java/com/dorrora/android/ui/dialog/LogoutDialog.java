/*
 * Confirms logging out with Logout and Cancel buttons and calls onLogout only on Logout.
 * Cancelling or dismissing the dialog makes no call at all.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class LogoutDialog {

    private Context context;
    private LogoutCallback logoutCallback;

    public LogoutDialog(Context context, LogoutCallback logoutCallback) {
        this.context = context;
        this.logoutCallback = logoutCallback;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Logout");
        builder.content("Do You Want To Logout?");
        builder.positiveText("Logout");
        builder.negativeText("Cancel");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The logout work itself happens in the callback; this dialog only reports the
                // user's choice.
                logoutCallback.onLogout();
            }
        });
        builder.autoDismiss(true);
        builder.show();
    }

    public interface LogoutCallback {
        void onLogout();
    }

}
