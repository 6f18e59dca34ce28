/*
 * A binding adapter that sets a view VISIBLE or GONE and can fade it in after a two-second delay.
 */
package com.cylara.commonui.adapters3;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.BindingAdapter;

public class DelayedFadeVisibilityAdapters {

    @BindingAdapter({ "visibility", "shouldAnimateDelayedFadeIn" })
    public static void setVisibilityWithDelayedFade(View v, boolean visible, boolean animate) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
            if (animate) {
                // Zero alpha first keeps the view laid out but unseen through the 2000 ms delay;
                // it then reaches full opacity over 1000 ms.
                v.setAlpha(0.0f);
                v.animate().alpha(1.0f)
                        .setStartDelay(2000L)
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
