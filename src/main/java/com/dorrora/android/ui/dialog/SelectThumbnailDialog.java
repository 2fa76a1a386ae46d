/*
 * Asks for a video title in a custom layout and passes the trimmed title to the caller when Save
 * and Upload is pressed. Views are bound after the dialog is built, and a text watcher keeps the
 * save button enabled only while the title is not blank. The callback is held weakly and cleared
 * after its first delivery.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.R;

import java.lang.ref.WeakReference;

import org.apache.commons.lang3.StringUtils;

public class SelectThumbnailDialog {

    @BindView(R.id.subject)
    TextView name;

    @BindView(R.id.instruction)
    TextView instruction;

    private Context context;
    private View saveButton;
    /**
     * The callback is held weakly so the dialog does not keep the caller alive. If the caller has
     * been collected, pressing save only closes the dialog.
     */
    private WeakReference<RecordingDoneCallback> recordingDoneCallback;

    public SelectThumbnailDialog(Context context, RecordingDoneCallback recordingDoneCallback) {
        this.context = context;
        this.recordingDoneCallback = new WeakReference<>(recordingDoneCallback);
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Enter Video Title");
        builder.autoDismiss(true);
        builder.customView(R.layout.dialog_select_thumbnail, true);
        builder.positiveText("Save and Upload");
        builder.negativeText("Cancel");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Surrounding whitespace is removed, so "  Trip  " is passed on as "Trip".
                final String nameText = name.getText().toString().trim();
                RecordingDoneCallback mRef = recordingDoneCallback.get();
                if(mRef!= null) {
                    mRef.onDone(nameText);
                    // Clearing the reference limits delivery of the title to at most once per
                    // instance.
                    recordingDoneCallback = null;
                }
                dialog.dismiss();
            }
        });
        MaterialDialog dialog = builder.build();
        // Binding needs the dialog's views, so it must come after build(). The name field is null
        // until this call, which is why the watcher is attached afterwards.
        ButterKnife.bind(this, dialog);
        saveButton = dialog.getActionButton(DialogAction.POSITIVE);
        name.addTextChangedListener(nameTextWatcher);
        dialog.show();
        // The save button starts disabled, so an empty title cannot be saved until typing makes
        // validate enable it.
        saveButton.setEnabled(false);
    }

    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs on every edit, including deletions, so clearing the field disables the
            // button again.
            validate();
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void afterTextChanged(Editable s) { }
    };

    private void validate() {
        // isNotBlank rejects both empty and whitespace-only text, so "   " keeps the button
        // disabled.
        boolean isValid = StringUtils.isNotBlank(name.getText().toString());
        saveButton.setEnabled(isValid);
    }

    public interface  RecordingDoneCallback{
        void onDone(String title);
    }
}
