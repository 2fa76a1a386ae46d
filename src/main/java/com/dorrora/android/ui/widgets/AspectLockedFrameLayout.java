package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps a width:height ratio, e.g. 16/9, within the space it is offered. A
 * ratio of 0 (the default) measures like a plain FrameLayout.
 */
public class AspectLockedFrameLayout extends FrameLayout {
    private double aspectRatio = 0.0;

    public AspectLockedFrameLayout(Context context) {
        super(context);
    }

    public AspectLockedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectLockedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] specs = lockedSpecs(this, aspectRatio, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(specs[0], specs[1]);
    }

    /**
     * The measure specs that shrink one side so the content area (inside the padding) has the
     * ratio; the given specs when the ratio is 0. Example: 1080x1920 offered at 16/9 gives
     * 1080x607. An unbounded height is derived from the width. AspectLockedRelativeLayout
     * measures by the same rule.
     */
    static int[] lockedSpecs(View view, double aspectRatio, int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0.0) {
            final int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
            final int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
            int width = MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
            int height = MeasureSpec.getSize(heightMeasureSpec) - verticalPadding;

            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                height = (int) (width / aspectRatio);
            } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = (int) (height * aspectRatio);
            } else if ((double) width / height > aspectRatio) {
                width = (int) (height * aspectRatio);
            } else {
                height = (int) (width / aspectRatio);
            }

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width) + horizontalPadding, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height) + verticalPadding, MeasureSpec.EXACTLY);
        }
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }
}
