/*
 * Custom view that draws a progress ring inside the largest centred square that fits within its
 * padding. onSizeChanged computes the ring's bounds once per size. The setters store progress,
 * colours and the marker and thumb flags, then invalidate. onDraw reads all of these to draw the
 * two arcs, the start tick and the end dot.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring: a background circle with a progress arc drawn clockwise from 12
 * o'clock. An optional marker line marks the start of the ring and an optional thumb dot sits
 * at the end of the arc. Progress runs from 0 to 1.
 */
public class HoloCircularProgressBar extends View {
    private static final float STROKE_WIDTH_DP = 4f;
    /**
     * Thumb radius as a multiple of the stroke width; the same distance insets the ring, so the
     * dot stays inside the square.
     */
    private static final float THUMB_RADIUS_FACTOR = 1.5f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private final float strokeWidth;

    private float progress;
    private boolean markerEnabled = true;
    private boolean thumbEnabled = true;

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width in pixels, for example 4dp at density 2 gives 8px.
        strokeWidth = STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density;

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.GRAY);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.WHITE);

        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(strokeWidth / 2);
        markerPaint.setColor(Color.WHITE);

        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
    }

    /**
     * Clamped to 0..1; 0.25 draws a quarter ring.
     */
    public void setProgress(float progress) {
        // Out-of-range values are pinned, so 1.3 draws a full progress ring and -0.2 draws no
        // progress.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /**
     * Progress in percent, e.g. 50 for half the ring.
     */
    public void setProgress(int progress) {
        // Float division, so 50 gives 0.5 and 150 is clamped to 1.
        setProgress(progress / 100f);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        markerPaint.setColor(color);
        thumbPaint.setColor(color);
        // The marker and thumb share the progress colour, so they change with it.
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setMarkerEnabled(boolean enabled) {
        markerEnabled = enabled;
        invalidate();
    }

    public void setThumbEnabled(boolean enabled) {
        thumbEnabled = enabled;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The thumb is wider than the ring, so the inset leaves room for it.
        final float inset = strokeWidth * THUMB_RADIUS_FACTOR;
        final float diameter = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        final float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - diameter) / 2f;
        final float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - diameter) / 2f;
        // Example: w=200, h=100, no padding, strokeWidth 8px gives diameter 100, left 50, top 0,
        // inset 12, and bounds from 62,12 to 138,88.
        circleBounds.set(left + inset, top + inset, left + diameter - inset, top + diameter - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float sweep = progress * 360f;
        // The background covers only the unfilled part; at sweep 90 it starts at 360 (3 o'clock)
        // and runs 270 degrees round to 12 o'clock.
        canvas.drawArc(circleBounds, 270f + sweep, 360f - sweep, false, backgroundPaint);
        if (sweep > 0f) {
            canvas.drawArc(circleBounds, 270f, sweep, false, progressPaint);
        }

        // The radius is half the width of the bounds, so the marker and thumb sit on the centre
        // line of the stroke.
        final float radius = circleBounds.width() / 2f;
        final float cx = circleBounds.centerX();
        final float cy = circleBounds.centerY();

        if (markerEnabled) {
            // A short radial tick across the ring at 12 o'clock.
            final float top = cy - radius;
            canvas.drawLine(cx, top - strokeWidth, cx, top + strokeWidth, markerPaint);
        }

        if (thumbEnabled) {
            // Shifted by -90 because canvas angle 0 points to 3 o'clock; sweep 0 puts the dot at
            // 12 o'clock and sweep 90 puts it at 3 o'clock, since y grows downward.
            final double angle = Math.toRadians(sweep - 90f);
            canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle),
                    strokeWidth * THUMB_RADIUS_FACTOR, thumbPaint);
        }
    }
}
