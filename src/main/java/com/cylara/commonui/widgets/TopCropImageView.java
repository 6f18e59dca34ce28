/*
 * Each constructor switches to MATRIX scaling, and setFrame rebuilds the image matrix on every
 * layout, so the drawable covers the view, is centred horizontally and is anchored at the top.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image scaled to fill the view, cropped at the bottom (and evenly at the sides), so the top of
 * the image always shows.
 */
public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float viewWidth = r - l;
            float viewHeight = b - t;
            // Example: a 100x200 view over a 200x200 drawable gives max(0.5, 1.0) = 1.0, so the
            // image is drawn at 200x200.
            float scale = Math.max(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Half of the horizontal excess goes off each side, and the vertical offset of 0 keeps
            // the top edge in place. In the example (100 - 200) / 2 = -50 crops 50 pixels on each
            // side. A 200x100 view would instead give a shift of 0 and crop the bottom 100 pixels.
            matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f, 0f);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
