/*
 * Builds a horizontal, vertically centred row from the view_profile layout and exposes three
 * setters that write into its title, value and icon children. Every constructor runs init, so the
 * children exist whether the view is made in code or inflated from XML.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;

/**
 * One profile entry: an icon, a small title and the value below it.
 */
public class ProfileView extends LinearLayout {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.value) TextView value;
    @BindView(R.id.icon) ImageView icon;

    public ProfileView(Context context) {
        super(context);
        init(context);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_profile, this);
        // Binding has to follow the inflate, since the three fields are looked up among the
        // children it has just added to this view.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setValue(String value) {
        this.value.setText(value);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }
}
