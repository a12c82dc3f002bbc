/*
 * Draws the image as usual, then a light gray stroked rectangle on top of it. setStrokeWidth sets
 * the stroke width and redraws.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that draws a border of the given width around its image; none at 0. */
public class FilterImageView extends AppCompatImageView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFDDDDDD);
    }

    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = strokePaint.getStrokeWidth();
        if (width > 0) {
            // A stroke is centered on its path, so the rectangle is inset by half the width. For
            // example, width 4 on a 100px view strokes x from 2 to 98, so the border covers pixels
            // 0 to 100 and none of it is clipped.
            canvas.drawRect(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2, strokePaint);
        }
    }
}
