/*
 * A binding adapter that sets a view VISIBLE or GONE and, when asked, slides it up into place
 * while fading it in.
 */
package com.cylara.commonui.adapters3;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.BindingAdapter;

public class SlideFadeVisibilityAdapters {

    @BindingAdapter({ "visibility", "shouldAnimateUpFadeIn" })
    public static void setVisibilityWithSlideFade(View v, boolean visible, boolean animate) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
            if (animate) {
                // 16 dp in pixels, e.g. density 2.0 gives 32; the view starts this far down and
                // returns to zero offset as it fades in after a 1000 ms delay.
                float slideDistance = v.getResources().getDisplayMetrics().density * 16;
                v.setTranslationY(slideDistance);
                v.setAlpha(0.0f);
                v.animate().alpha(1.0f)
                        .translationY(0)
                        .setStartDelay(1000L)
                        .setDuration(1000L)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        }
        else {
            v.setVisibility(View.GONE);
        }
    }

}
