/*
 * Offers to resume a recording in progress or to start a new one, and routes each button to a
 * different listener method. The listener's three methods cover Resume and the two variants of
 * New.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class ResumeRecordingDialog {

    private final Context context;
    private final ResumeListener resumeListener;
    private final boolean createVideo;

    public ResumeRecordingDialog(Context context, ResumeListener resumeListener, boolean createVideo) {
        this.context = context;
        this.resumeListener = resumeListener;
        this.createVideo = createVideo;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Recording in progess");
        builder.content("You have a recording in progress. Would you like to resume or start a new recording?");
        builder.positiveText("Resume");
        builder.onPositive((dialog, which) -> resumeListener.resume());
        builder.negativeText("New");
        // New routes on createVideo: true calls newRecording(), false calls selectVideo(). Closing
        // the dialog by Back calls nothing.
        builder.onNegative((dialog, which) -> {
            if(createVideo) resumeListener.newRecording();
            else resumeListener.selectVideo();
        });
        builder.autoDismiss(true);
        builder.show();
    }

    public interface ResumeListener{
        void resume();
        void newRecording();
        void selectVideo();
    }
}
