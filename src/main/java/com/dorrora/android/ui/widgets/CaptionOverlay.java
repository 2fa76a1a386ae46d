/*
 * Shows a caption over other content in one of two modes. Mode 1 is a banner that can be dragged
 * vertically within its parent. Mode 2 is free text that can be dragged anywhere. In both,
 * pinching scales the text size. The overlay stays hidden until setCaption and is hidden again by
 * removeCaption. freeze stops banner dragging and pinching from the overlay itself and hides the
 * pan handle; the free caption stays draggable. Position, size, mode and colour have getters and
 * setters so a layout can be read and restored. generateViewBitmap renders the overlay into a
 * bitmap.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;

public class CaptionOverlay extends FrameLayout {
    private static final int CAPTION_TEXT_SIZE = 16;
    /**
     * Text size is CAPTION_TEXT_ADJUSTED plus scale times SCALE_FACTOR_ACCELERATION, with scale
     * clamped to 1..20, which gives 16 to 92 sp.
     */
    private static final int CAPTION_TEXT_ADJUSTED = 12;
    private static final float SCALE_LIMIT_UPPER = 20F;
    private static final float SCALE_LIMIT_LOWER = 1F;
    private static final int SCALE_FACTOR_ACCELERATION = 4;

    @BindView(R.id.caption_text)
    TextView captionText;
    @BindView(R.id.free_caption)
    TextView freeCpation;
    @BindView(R.id.caption_container_banner)
    View captionContainerBanner;
    @BindView(R.id.pan_caption)
    View panCaption;

    private boolean freeze = false;

    /**
     * Offset between the banner's top and the finger's raw Y at touch-down, so the banner keeps
     * its grab point while dragged.
     */
    private float dY;
    /**
     * The same grab-point offsets, on both axes, for the free caption.
     */
    private float fdX;
    private float fdY;

    /**
     * Current banner Y. Dragging and setPosition update it, and getPosition returns it.
     */
    private float delta;

    private ScaleListener scaleListener;
    private ScaleGestureDetector scaleGestureDetector;

    private String caption;
    private int mode;
    private int colour;
    private int captionColourInt = Color.WHITE;


    public CaptionOverlay(Context context) {
        super(context);
        init(context);
    }

    public CaptionOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CaptionOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_caption_overlay, this);
        ButterKnife.bind(this);
        setVisibility(GONE);

        scaleListener = new ScaleListener();
        scaleGestureDetector = new ScaleGestureDetector(context, scaleListener);

        captionContainerBanner.setOnTouchListener((v, event) -> {
            // When frozen, dragging is skipped, but every event still reaches the scale detector
            // below.
            if (!freeze) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dY = v.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        delta = event.getRawY() + dY;
                        // Clamps the drag to the parent. For example, with a parent 1000 high and
                        // a banner 200 high, delta stays within 0..800.
                        float max = ((FrameLayout) v.getParent()).getHeight() - v.getHeight();

                        if (delta < 0) {
                            delta = 0f;
                        } else if (delta > max) {
                            delta = max;
                        }

                        // Zero duration moves the view immediately while still using the animator.
                        v.animate()
                                .y(delta)
                                .setDuration(0)
                                .start();
                        break;
                    // Actions other than down and move, when not frozen, return false without
                    // reaching the scale detector.
                    default:
                        return false;
                }
            }
            scaleGestureDetector.onTouchEvent(event);
            return true;
        });

        // Unbounded and unaffected by freeze: the free caption follows the finger anywhere.
        freeCpation.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    fdX = v.getX() - event.getRawX();
                    fdY = v.getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    v.animate()
                            .x(event.getRawX() + fdX)
                            .y(event.getRawY() + fdY)
                            .setDuration(0)
                            .start();
                    break;
                default:
                    return false;
            }
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch; pinching on the overlay itself scales the text only while not
        // frozen.
        if (!freeze) {
            scaleGestureDetector.onTouchEvent(ev);
        }
        return true;
    }

    public void setCaption(String caption) {
        setVisibility(VISIBLE);
        // The untrimmed string is stored and drives hasCaption; only the displayed text is
        // trimmed.
        this.caption = caption;

        captionText.setText(caption.trim());
        freeCpation.setText(caption.trim());
    }

    public void removeCaption() {
        setVisibility(GONE);
        this.caption = null;
    }

    public boolean hasCaption() {
        return caption != null;
    }

    public void freeze() {
        freeze = true;

        panCaption.setVisibility(GONE);
    }

    public void unfreeze() {
        freeze = false;

        panCaption.setVisibility(VISIBLE);
    }

    /**
     * Restores a saved banner Y without clamping it to the parent.
     */
    public void setPosition(float y) {
        delta = y;
        captionContainerBanner.setY(delta);
    }

    public float getPosition() {
        return delta;
    }

    public void setSize(float scale) {
        scaleListener.setScale(scale);
    }

    public float getSize() {
        return scaleListener.getScale();
    }

    /**
     * Needs a laid-out view, since createBitmap rejects a zero width or height. It paints the
     * background, or a transparent fill, and then the whole view tree onto a new ARGB_8888 bitmap.
     */
    public Bitmap generateViewBitmap() {
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.draw(c);
        } else {
            c.drawColor(Color.TRANSPARENT);
        }
        draw(c);

        return b;
    }

    public void setMode(int mode) {
        this.mode = mode;

        // Values other than 1 and 2 are stored but leave both caption views' visibility unchanged.
        switch (this.mode) {
            case 1:
                // banner caption
                captionContainerBanner.setVisibility(VISIBLE);
                freeCpation.setVisibility(GONE);
                break;
            case 2:
                // freely positioned caption
                captionContainerBanner.setVisibility(GONE);
                freeCpation.setVisibility(VISIBLE);
                break;
        }
    }

    public int getMode() {
        return mode;
    }

    public void setColour(int colour) {
        this.colour = colour;

        freeCpation.setTextColor(this.colour);
        captionText.setTextColor(this.colour);
    }

    /**
     * Returns the last colour set, or 0 before any call.
     */
    public int getColour() {
        return colour;
    }

    /**
     * Scale accumulates multiplicatively across pinches and is clamped on every change.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float scale = 1f;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Example: scale 2 times factor 1.5 gives 3, so the text size becomes 12 + 3*4 = 24.
            scale *= detector.getScaleFactor();

            applyScale();

            return true;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;

            applyScale();
        }

        private void applyScale() {
            // A stored scale outside 1..20 is replaced by the limit. For example, setScale(0.5)
            // leaves getScale returning 1.
            scale = Math.max(SCALE_LIMIT_LOWER, Math.min(scale, SCALE_LIMIT_UPPER));

            float value = CAPTION_TEXT_ADJUSTED + scale * SCALE_FACTOR_ACCELERATION;

            captionText.setTextSize(value);
            freeCpation.setTextSize(value);

            invalidate();
        }
    }

}
