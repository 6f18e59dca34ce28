/*
 * Binding adapters that set a view's height from its laid-out width once the first layout pass has
 * run, plus a direct height setter.
 */
package com.cylara.commonui.adapters3;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.BindingAdapter;

public class AspectRatioBindingAdapters {

    @BindingAdapter("forceAspect")
    public static void setForceAspect(final View v, final int width) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the resize runs only once; the requestLayout below would
                // otherwise fire this listener again.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int finalHeight = computeAspectHeight(v.getWidth());
                v.getLayoutParams().height = finalHeight;
                v.invalidate();
                v.requestLayout();
            }
        });
    }

    private static int computeAspectHeight(int measuredWidth) {
        // Width divided by about 1.78 and truncated, e.g. 1000 becomes 562.
        return (int) (measuredWidth / 1.77777777778f);
    }

    public static void setHeight(View v, int height) {
        v.getLayoutParams().height = height;
        v.requestLayout();
    }
}
