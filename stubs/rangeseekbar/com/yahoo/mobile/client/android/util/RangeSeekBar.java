// Stand-in for RangeSeekBar in the package the app imports: the served rangeseekbar library
// (0.1.0) has the widget under ...util.rangeseekbar. This subclass hands on to it and adds the
// listener the app implements, which tells values that change during a drag apart from the values
// at the end of the drag. It needs the served library's resources (its R class) at run time.
package com.yahoo.mobile.client.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RangeSeekBar<T extends Number> extends com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar<T> {

    /** The action of the touch event being handled; the served bar reports moves and the lift. */
    private int touchAction = MotionEvent.ACTION_CANCEL;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNotifyWhileDragging(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchAction = event.getActionMasked();
        try {
            return super.onTouchEvent(event);
        } finally {
            touchAction = MotionEvent.ACTION_CANCEL;
        }
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        super.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            if (touchAction == MotionEvent.ACTION_MOVE) {
                listener.onRangeSeekBarValuesChanging(RangeSeekBar.this, minValue, maxValue);
            } else {
                listener.onRangeSeekBarValuesChanged(RangeSeekBar.this, minValue, maxValue);
            }
        });
    }

    public interface OnRangeSeekBarChangeListener<T> {

        /** During a drag, each time a thumb moves. */
        void onRangeSeekBarValuesChanging(RangeSeekBar<?> bar, T minValue, T maxValue);

        /** When the drag ends. */
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
