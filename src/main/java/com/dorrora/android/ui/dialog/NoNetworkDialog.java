/*
 * Tells the user that there is no internet connection, using a single Dismiss button. It notifies
 * the caller whenever the dialog closes, not only when the button is pressed.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

public class NoNetworkDialog {

    private Context context;
    private OnDismissed onDismissed;

    public NoNetworkDialog(Context context, OnDismissed onDismissed) {
        this.context = context;
        this.onDismissed = onDismissed;
    }

    public void showDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("No Internet Connection");
        builder.content("You do not have an internet connection. Please check your connection");
        builder.positiveText("Dismiss");
        // The dismiss listener runs however the dialog closes, whether by the button, by Back or
        // by a touch outside, so the caller hears about every close.
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // onDismissed may be null, and in that case the dialog just closes without
                // notifying anyone.
                if(onDismissed != null) {
                    onDismissed.onDismissed();
                }
            }
        });
        builder.autoDismiss(true);
        builder.show();
    }

    public interface OnDismissed {
        void onDismissed();
    }

}
