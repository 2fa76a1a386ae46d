/*
 * Chooses the title and text from the DiscardType, for a video, a link or a new profile image,
 * then shows a Discard and Cancel dialog. On Discard it fires the callback once and then clears
 * its context, callback and type, so each instance is meant to be shown and confirmed only once.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DiscardMessageDialog {

    private Context context;
    private DiscardCallback discardCallback;
    private DiscardType discardType;

    public enum DiscardType { MESSAGE, LINK, PROFILE }

    public DiscardMessageDialog(Context context, DiscardType type, DiscardCallback discardCallback) {
        this.context = context;
        this.discardType = type;
        this.discardCallback = discardCallback;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        String title = null;
        String explanation = null;
        // Each of the three DiscardType values sets both strings, so title and explanation are
        // non-null for every value handled here.
        switch (discardType) {
            case MESSAGE:
                title = "Discard video?";
                explanation = "Your video will be discarded";
                break;

            case LINK:
                title = "Discard Link?";
                explanation = "A new link will not be created";
                break;

            case PROFILE:
                title = "Discard New Profile Image?";
                explanation = "A new profile image will not be created";
                break;
        }

        builder.title(title);
        builder.content(explanation);
        builder.autoDismiss(true);
        builder.positiveText("Discard");
        builder.negativeText("Cancel");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                discardCallback.onDiscard();
                // Dropping these references after the callback releases the context and the
                // caller. A later showDialog on the same instance would reach the switch with a
                // null type.
                discardCallback = null;
                context = null;
                discardType = null;
            }
        });
        builder.show();
    }

    public interface DiscardCallback {
        void onDiscard();
    }

}
