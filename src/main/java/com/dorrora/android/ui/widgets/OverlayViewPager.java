package com.dorrora.android.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for the watermark overlays. freeze() stops swiping, so the overlay can't change during a
 * recording; unfreeze() allows it again.
 */
public class OverlayViewPager extends ViewPager {
    private boolean frozen;

    public OverlayViewPager(Context context) {
        super(context);
    }

    public OverlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void freeze() {
        frozen = true;
    }

    public void unfreeze() {
        frozen = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !frozen && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !frozen && super.onTouchEvent(event);
    }
}
