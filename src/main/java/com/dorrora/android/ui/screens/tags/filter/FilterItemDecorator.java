/*
 * Draws a thin divider under each visible RecyclerView item. getItemOffsets reserves thicknessPx
 * of space below every item, and onDraw paints a rectangle of that height into the gap. The line
 * is inset 16dp from both padded edges of the list.
 */
package com.dorrora.android.ui.screens.tags.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.ui.Utils;

public class FilterItemDecorator extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int thicknessPx;
    /**
     * Horizontal inset on each side, in pixels, converted once from 16dp.
     */
    private final int padding;

    public FilterItemDecorator(Context context, @ColorInt int lineColor, int thicknessPx) {
        paint = new Paint();
        paint.setColor(lineColor);
        this.thicknessPx = thicknessPx;
        padding = Utils.convertDpToPixels(16, context);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // The span between the list's left and right padding is the base width, before the inset
        // is applied on each side.
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();

        final int recyclerViewChildCount = recyclerView.getChildCount();

        for (int i = 0; i < recyclerViewChildCount; i++) {
            final View child = recyclerView.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin, inside the space that
            // getItemOffsets reserved. For example, a child whose bottom is 200 with no margin
            // gets a line from 200 to 203 when thicknessPx is 3.
            final int iTop = child.getBottom() + params.bottomMargin;
            final int iBottom = iTop + thicknessPx;
            canvas.drawRect(left + padding, iTop, right - padding, iBottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This space is reserved below every item, including the last one, so a line is also drawn
        // under the final row.
        outRect.bottom = thicknessPx;
    }
}
