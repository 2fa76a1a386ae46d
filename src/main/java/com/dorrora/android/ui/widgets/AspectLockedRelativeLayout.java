package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that keeps a width:height ratio, e.g. 16/9, within the space it is offered. A
 * ratio of 0 (the default) measures like a plain RelativeLayout.
 */
public class AspectLockedRelativeLayout extends RelativeLayout {
    private double aspectRatio = 0.0;

    public AspectLockedRelativeLayout(Context context) {
        super(context);
    }

    public AspectLockedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectLockedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width divided by height.
     */
    public void setAspectRatio(double aspectRatio) {
        if (aspectRatio < 0) {
            throw new IllegalArgumentException("Aspect ratio cannot be negative.");
        }
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    /**
     * Keeps the ratio by the rule of AspectLockedFrameLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] specs = AspectLockedFrameLayout.lockedSpecs(this, aspectRatio, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(specs[0], specs[1]);
    }
}
