package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Locale;

/**
 * Round avatar. With an image set it draws the image; otherwise it draws the name's initials on
 * a circle whose colour is picked from a fixed palette by the colour seed, so one seed always gets
 * the same colour.
 */
public class AvatarImageView extends AppCompatImageView {
    private static final int[] COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD,
            0xFF7986CB, 0xFF64B5F6, 0xFF4FC3F7, 0xFF4DD0E1,
            0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
            0xFFD4E157, 0xFFFFD54F, 0xFFFFB74D, 0xFFA1887F
    };

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String initials = "";

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(COLORS[0]);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Initials are the first letters of the first two words, upper-cased: "jane van doe" gives
     * "JV". A null or blank name draws the circle only.
     */
    public void setNameAndColorSeed(String name, String colorSeed) {
        initials = getInitials(name);
        final int hash = colorSeed != null ? colorSeed.hashCode() : 0;
        circlePaint.setColor(COLORS[(hash & 0x7fffffff) % COLORS.length]);
        invalidate();
    }

    private static String getInitials(String name) {
        if (name == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                builder.appendCodePoint(word.codePointAt(0));
                if (builder.codePointCount(0, builder.length()) == 2) {
                    break;
                }
            }
        }
        return builder.toString().toUpperCase(Locale.getDefault());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final float radius = Math.min(width, height) / 2f;
        final float cx = getPaddingLeft() + width / 2f;
        final float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);

        if (!initials.isEmpty()) {
            textPaint.setTextSize(radius * 0.8f);
            textPaint.getTextBounds(initials, 0, initials.length(), textBounds);
            // Centres the glyphs' bounds, not the baseline, on the circle's centre.
            canvas.drawText(initials, cx, cy - textBounds.exactCenterY(), textPaint);
        }
    }
}
