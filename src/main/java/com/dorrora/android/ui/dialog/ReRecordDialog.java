/*
 * Confirms discarding the current recording before re-recording it, with wording chosen by
 * isVideo. Only the Re-record press reaches the callback, and Cancel just closes the dialog.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ReRecordDialog {

    private Context context;
    private RerecordCallback rerecordCallback;
    private boolean isVideo;

    public ReRecordDialog(Context context, RerecordCallback rerecordCallback, boolean isVideo) {
        this.context = context;
        this.rerecordCallback = rerecordCallback;
        this.isVideo = isVideo;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        String title;
        String explanation;
        // For example, isVideo false produces the title "Re-record Voice Message?" and says the
        // voice message will be discarded.
        if(isVideo){
            title = "Re-record Video Message?";
            explanation = "Your current video message will be discarded";
        } else {
            title = "Re-record Voice Message?";
            explanation = "Your current voice message will be discarded";
        }
        builder.title(title);
        builder.content(explanation);
        builder.autoDismiss(true);
        builder.positiveText("Re-record");
        builder.negativeText("Cancel");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
               // The callback is responsible for actually discarding the current recording and
               // starting again.
               rerecordCallback.onRerecord();
            }
        });

        builder.show();
    }

    public interface RerecordCallback {
        void onRerecord();
    }
}
