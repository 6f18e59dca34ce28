/*
 * Data-binding adapters that animate a view: one slides it along X over 500 ms depending on a
 * visibility flag, and the other swaps its background for a two-color gradient inside a transition
 * on the root view. animateVisibility is a plain alias that forwards to the slide adapter.
 */
package com.cylara.commonui.adapters3;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.transition.TransitionManager;

public class AnimationBindingAdapters {


    @BindingAdapter({"slideInOut", "slideInDistance"})
    public static void setSlideInOut(View view, boolean visible, int distanceInPixels) {
        // When hidden, the view slides by the given distance, which is read as dp and converted to
        // pixels for the screen density; for example, 100 at density 2.0 moves it 200 px. When
        // visible, translationX returns to 0.
        if (!visible) {
            float dpValue = distanceInPixels;
            float translationOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, view.getContext().getResources().getDisplayMetrics());
            view.animate()
                    .setDuration(500)
                    .translationX(translationOffset)
                    .start();
        } else {
            view.animate()
                    .setDuration(500)
                    .translationX(0)
                    .start();
        }
    }

    @BindingAdapter({"animatedGradientStart", "animatedGradientEnd", "gradientOrientation"})
    public static void setAnimatedGradient(View view, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        ViewGroup parent = (ViewGroup) view.getRootView();
        TransitionManager.beginDelayedTransition(parent);
        view.setBackground(new GradientDrawable(orientation, new int[]{startColor, endColor}));
        TransitionManager.endTransitions(parent);
    }

    public static void animateVisibility(View view, boolean visible, int distanceInPixels) {
        setSlideInOut(view, visible, distanceInPixels);
    }
}
