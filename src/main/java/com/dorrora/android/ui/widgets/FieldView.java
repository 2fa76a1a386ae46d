/*
 * Horizontal row that inflates a title and a value text view into itself and lets callers set each
 * text.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;

/**
 * A labelled read-only field: a title with its value beside it.
 */
public class FieldView extends LinearLayout {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.value) TextView value;

    public FieldView(Context context) {
        super(context);
        init(context);
    }

    public FieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Orientation and vertical centring are set on this LinearLayout, which becomes the parent
        // of the inflated views.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_field, this);
        // Binding runs after inflation, since the title and value fields are looked up among the
        // views just added.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setValue(String value) {
        this.value.setText(value);
    }
}
