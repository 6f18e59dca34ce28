/*
 * Starts view animations: one moves a view's top margin by mutating its layout params on each
 * frame, and the other drives a progress property through a delayed ObjectAnimator.
 */
package com.cylara.logic.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationUtils2 {
    public static void animateTopMargin(final View rootLayout, final FrameLayout.LayoutParams layoutParams, int fromMargin,int toMargin) {
        ValueAnimator animator = ValueAnimator.ofInt(fromMargin, toMargin);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void  onAnimationUpdate(ValueAnimator animation) {
                // Only the top margin changes, since the other three are re-read each frame;
                // requestLayout is needed because editing the params in place does not lay the
                // view out again.
                int animatedValue = (Integer)animation.getAnimatedValue();
                layoutParams.setMargins(layoutParams.leftMargin, animatedValue, layoutParams.rightMargin, layoutParams.bottomMargin);
                rootLayout.requestLayout();
            }
        });
        animator.start();
    }

    public static void animateProgress(View view,int fromProgress,int toProgress)
    {
        // The view needs a setProgress(int) method for the animator to call; the change waits 1 s
        // and then runs for 1 s, ending 2 s after start.
        ObjectAnimator animation = ObjectAnimator.ofInt(view, "progress", fromProgress,toProgress);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setStartDelay(1000);
        animation.start();
    }
}
