/*
 * Scales a view evenly to `size` (1 is its original size) over 200 ms with linear-out-slow-in
 * easing. Once the scale finishes, it requests a layout pass. This listener replaces any listener
 * already set on the view's animator.
 */
package com.cylara.nbctvapp.utils;

import android.animation.Animator;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class ScaleAnimator {
    public static void focusExpand(float size, final View view) {
        view.animate()
                .setDuration(200)
                .scaleX(size)
                .scaleY(size)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only a finished animation requests layout. A cancelled one leaves the
                        // layout untouched.
                        view.requestLayout();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }
}
