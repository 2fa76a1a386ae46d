/*
 * An image button whose background is set to the camera_button_selector drawable, whichever
 * constructor is used.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.dorrora.android.R;

public class CameraOptionButton extends AppCompatImageButton {

    public CameraOptionButton(Context context) {
        // Both shorter constructors pass 0 for defStyleAttr, so no theme default style is
        // requested.
        this(context, null, 0);
    }

    public CameraOptionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraOptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.camera_button_selector));

    }
}
