/*
 * Builds and shows a caption editor dialog with a text field, a choice between banner and free
 * placement, and a colour preview with a picker. The constructor takes the starting text, mode and
 * colour, and showDialog inflates the layout, binds the views into this object and fills them in.
 * The radio clicks and the colour picker change the mode and colour fields, and the text watcher
 * enables OK only for non-blank text. The Listener hears the text, mode and colour only when OK is
 * pressed, or gets onTextRemoved when Remove is pressed.
 */
package com.dorrora.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.dorrora.android.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.apache.commons.lang3.StringUtils;

public class CaptionOverlayDialog {
    /**
     * These values are reported through onModeSelected; any other starting value leaves both radio
     * buttons unchecked.
     */
    public static final int MODE_BANNER = 1;
    public static final int MODE_FREE = 2;

    @BindView(R.id.caption) MaterialEditText captionEditText;
    @BindView(R.id.caption_option_banner) RadioButton bannerRadioButton;
    @BindView(R.id.caption_option_free) RadioButton freeRadioButton;
    @BindView(R.id.colour_preview) ColorPanelView colorPanelView;

    private Context context;
    private int mode;
    private int colour;
    private String captionText;
    private Listener listener;
    private View okButton;
    private final Activity activity;

    public CaptionOverlayDialog(Context context,
                                Listener listener,
                                String captionText,
                                int mode,
                                Activity activity,
                                int colour) {
        this.context = context;
        this.listener = listener;
        this.captionText = captionText;
        this.mode = mode;
        this.activity = activity;
        this.colour = colour;
    }

    public void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.autoDismiss(true);
        builder.customView(R.layout.dialog_caption_overlay, true);
        builder.positiveText("Ok");
        builder.neutralText("Remove");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                // The text is trimmed before it is passed on, so "  Hi " arrives as "Hi"; the mode
                // and colour follow in that order.
                listener.onTextUpdated(captionEditText.getText().toString().trim());
                listener.onModeSelected(mode);
                listener.onColourSelected(colour);
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                listener.onTextRemoved();
            }
        });

        MaterialDialog dialog = builder.build();

        // Binds against the dialog rather than a view, so the views are found in the dialog's
        // window; this must run after build and before the fields below are used.
        ButterKnife.bind(this, dialog);

        okButton = dialog.getActionButton(DialogAction.POSITIVE);

        captionEditText.addTextChangedListener(captionTextWatcher);
        dialog.show();

        // OK starts disabled; the setText call below runs the text watcher, which enables OK again
        // when the starting caption is not blank.
        okButton.setEnabled(false);

        if (captionText != null) {
            captionEditText.setText(captionText);
        }

        switch (mode) {
            case MODE_BANNER:
                bannerRadioButton.setChecked(true);
                break;

            case MODE_FREE:
                freeRadioButton.setChecked(true);
                break;
        }

        colorPanelView.setColor(colour);
    }

    @OnClick(R.id.caption_option_banner)
    public void onBannerClicked() {
        mode = MODE_BANNER;
    }

    @OnClick(R.id.caption_option_free)
    public void onFreeClicked() {
        mode = MODE_FREE;
    }

    private void validate() {
        String caption = captionEditText.getText().toString();
        // Whitespace-only text counts as blank, so a caption of three spaces keeps OK disabled.
        okButton.setEnabled(StringUtils.isNotBlank(caption));
    }

    private TextWatcher captionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validate();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.caption_colour)
    public void onColourClicked() {
        // The picker starts on the current colour and offers the colours of the caption_colors
        // array as its presets.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
            .setAllowPresets(false)
            .setColor(colour)
            .setAllowCustom(false)
            .setPresets(context.getResources().getIntArray(R.array.caption_colors))
            .create();

        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                colorPanelView.setColor(color);
                // Only the field and the preview change here; the listener receives the colour
                // when OK is pressed.
                colour = color;
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });

        dialog.show(activity.getFragmentManager(), "ColourDialog");
    }

    public interface Listener {
        void onTextUpdated(String text);
        void onTextRemoved();
        void onModeSelected(int mode);
        void onColourSelected(int colour);
    }
}
