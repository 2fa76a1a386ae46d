/*
 * Lets the user pick a time span in milliseconds on a two-thumb seek bar, with start and end
 * labels shown as mm:ss or h:mm:ss. setRange sets the bounds, selects the whole span and records
 * both ends as trim points. Dragging only updates the labels, and when a drag ends the listener
 * hears about whichever end moved. All instances share one static builder and Formatter, which
 * each init replaces. showRangeBar fades the view in or out over 300 ms.
 */
package com.dorrora.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.yahoo.mobile.client.android.util.RangeSeekBar;

import java.util.Formatter;
import java.util.Locale;

public class MediaRangeView extends LinearLayout {

  @BindView(R.id.time_start) TextView startTextView;
  @BindView(R.id.time_end) TextView endTextView;
  @BindView(R.id.range) RangeSeekBar<Long> rangeSeekBar;

  private OnRangeUpdateListener onRangeUpdateListener;

  /**
   * Last trim points set or reported; a finished drag is compared with these, and getTrimStart and
   * getTrimEnd return them.
   */
  private long prevEnd;
  private long prevStart;

  private static StringBuilder formatBuilder;
  private static Formatter formatter;

  public MediaRangeView(final Context context) {
    super(context);
    init(context);
  }

  public MediaRangeView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public MediaRangeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(final Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_media_range, this);
    ButterKnife.bind(this);

    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder, Locale.getDefault());

    rangeSeekBar.setOnRangeSeekBarChangeListener(onRangeSeekBarChangeListener);
  }

  public void setRange(final long start, final long end) {
    startTextView.setText(stringForTime(start));
    endTextView.setText(stringForTime(end));
    // The selection then spans the whole range, e.g. setRange(0, 90000) shows 00:00 and 01:30.
    rangeSeekBar.setRangeValues(start, end);
    rangeSeekBar.setSelectedMinValue(start);
    rangeSeekBar.setSelectedMaxValue(end);

    prevStart = start;
    prevEnd = end;
  }

  public void setOnRangeUpdateListener(final OnRangeUpdateListener onRangeUpdateListener) {
    this.onRangeUpdateListener = onRangeUpdateListener;
  }

  /**
   * Only the bar's bounds change; the labels and stored trim points keep their last values.
   */
  public void reset() {
    rangeSeekBar.setRangeValues(0L, 1L);
  }

  public long getTrimStart() {
    return prevStart;
  }

  public long getTrimEnd() {
    return prevEnd;
  }

  /**
   * Stays true during a fade-out, since GONE is set only when that animation ends.
   */
  public boolean isShowing() {
    return getVisibility() == View.VISIBLE;
  }

  public void showRangeBar(final boolean visible) {
    if (visible) {
      setVisibility(View.VISIBLE);
      setAlpha(0);
      // Starting at alpha 0 makes the fade visible; clearing the listener stops a hide listener
      // left from an earlier fade-out from setting GONE when this animation ends.
      animate().setDuration(300).alpha(1).setListener(null);
    } else {
      animate().setDuration(300).alpha(0).setListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(final Animator animation) {
          setVisibility(View.GONE);
        }
      });
    }
  }

  private RangeSeekBar.OnRangeSeekBarChangeListener<Long> onRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Long>() {
    @Override public void onRangeSeekBarValuesChanging(final RangeSeekBar<?> bar, final Long minValue, final Long maxValue) {

      startTextView.setText(stringForTime(minValue));
      endTextView.setText(stringForTime(maxValue));
    }

    @Override
    public void onRangeSeekBarValuesChanged(final RangeSeekBar<?> bar, final Long minValue, final Long maxValue) {
      startTextView.setText(stringForTime(minValue));
      endTextView.setText(stringForTime(maxValue));

      // Example: with prev 0 and 90000, moving the right thumb to 60000 calls only
      // onEndUpdated(60000) and leaves prevStart at 0.
      if (prevStart != minValue) {
        if (onRangeUpdateListener != null) {
          onRangeUpdateListener.onStartUpdated(minValue);
        }
        prevStart = minValue;
      }

      if (prevEnd != maxValue) {
        if (onRangeUpdateListener != null) {
          onRangeUpdateListener.onEndUpdated(maxValue);
        }
        prevEnd = maxValue;
      }
    }
  };

  private static String stringForTime(final long timeMs) {
    // Integer division drops the milliseconds; e.g. 3725000 ms is 3725 s, so 5 s, 2 min and 1 h,
    // giving 1:02:05, while 65000 ms gives 01:05 with no hour field.
    final long totalSeconds = (timeMs) / 1000;
    final long seconds = totalSeconds % 60;
    final long minutes = (totalSeconds / 60) % 60;
    final long hours = totalSeconds / 3600;
    // Formatter appends to formatBuilder, so the builder is emptied first or each result would
    // carry all earlier ones.
    formatBuilder.setLength(0);
    return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        : formatter.format("%02d:%02d", minutes, seconds).toString();
  }

  public interface OnRangeUpdateListener {
    void onStartUpdated(long startValue);
    void onEndUpdated(long endValue);
  }

}
