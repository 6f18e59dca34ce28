/*
 * Frame layout that fixes its height from its width and the `ratio` attribute (width divided by
 * height) when the width is exact and the height is not.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.StyleableAttrs;

public class RatioLayout extends FrameLayout {

    /**
     * Set only by the two-argument constructor, where a missing attribute gives -1. The other
     * constructors leave it at 0. A ratio of 0 or less turns sizing off.
     */
    private float ratio;

    public RatioLayout(@NonNull Context context) {
        super(context);
    }

    public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RatioLayout);
        ratio = typedArray.getFloat(StyleableAttrs.RatioLayout_ratio, -1);
        typedArray.recycle();
    }

    public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modifiedHeight = heightMeasureSpec;
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY && ratio > 0) {
            int contentWidthSize = widthSize - getPaddingLeft() - getPaddingRight();
            // Example: width 1000 with 20 padding on each side gives content width 960. A ratio of
            // 1.6 gives 600, the +0.5 rounds to nearest, and with 10 top and bottom padding the
            // exact height is 620.
            modifiedHeight = View.MeasureSpec.makeMeasureSpec((int) (contentWidthSize / ratio + 0.5f) + getPaddingTop() + getPaddingBottom(), View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, modifiedHeight);

    }
}
