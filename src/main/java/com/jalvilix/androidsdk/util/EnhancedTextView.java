/*
 * TextView that draws an optional outline by rendering its text twice per frame, and an outer
 * shadow through the platform shadow layer. setStroke stores the width, color, join and miter and
 * invalidates the view; onDraw applies them to the shared text Paint and then restores the fill
 * style and text color.
 */
package com.jalvilix.androidsdk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can draw an outline (stroke) around its glyphs and an outer shadow, as caption
 * text needs over video.
 */
public class EnhancedTextView extends TextView {
    private int strokeWidth;
    private int strokeColor;
    private Paint.Join strokeJoin = Paint.Join.MITER;
    private int strokeMiter = 10;
    private boolean drawingStroke;

    public EnhancedTextView(Context context) {
        super(context);
    }

    public EnhancedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addOuterShadow(int radius, int dx, int dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    /**
     * A radius of 0 removes the shadow layer set by addOuterShadow.
     */
    public void clearOuterShadows() {
        setShadowLayer(0, 0, 0, 0);
    }

    public void setStroke(int width, int color) {
        setStroke(width, color, Paint.Join.MITER, 10);
    }

    public void setStroke(int width, int color, Paint.Join join, int miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline pass draws first with stroke style in the stroke color, and the normal fill
        // pass below then paints over its inner half, leaving only the rim; a width of 0 or less
        // skips it, and the flag keeps the pass from running again while it is in progress.
        if (strokeWidth > 0 && !drawingStroke) {
            drawingStroke = true;
            int textColor = getCurrentTextColor();
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            // The text color must be restored because setTextColor changes the view's state;
            // without this the fill pass would draw in the stroke color.
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
