/*
 * A binding adapter that sets a view VISIBLE or GONE from a boolean and, when asked, fades it in.
 */
package com.cylara.commonui.adapters3;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.BindingAdapter;

public class FadeVisibilityAdapters {

    @BindingAdapter({ "visibility", "shouldAnimateFadeIn" })
    public static void setVisibilityWithFade(View v, boolean visible, boolean animate) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
            if (animate) {
                // Zero alpha first keeps the view taking its space but unseen for the 1000 ms
                // delay before the 1000 ms fade.
                v.setAlpha(0.0f);
                v.animate().alpha(1.0f)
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
