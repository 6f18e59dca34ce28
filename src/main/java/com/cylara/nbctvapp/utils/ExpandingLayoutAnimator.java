/*
 * Animates a view's height, width and translation together over one duration. Callers set the
 * translation, duration, target height and width range, then call animateLayout. Height runs from
 * the current measured height to targetHeight through a ValueAnimator, and width is derived from
 * that animator's fraction. Translation runs on the view's ViewPropertyAnimator with the same
 * duration. The view's layout params must be FrameLayout.LayoutParams, or the cast throws
 * ClassCastException.
 */
package com.cylara.nbctvapp.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandingLayoutAnimator {
    private int targetHeight;
    private int endWidth, widthDelta;
    /**
     * Duration in milliseconds, shared by the translation and the resize animators.
     */
    private int duration;
    private int translationX, translationY;

    public void setTranslationX(int translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(int translationY) {
        this.translationY = translationY;
    }

    public void setDuration2(int duration) {
        this.duration = duration;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    public void setWidthRange(int startWidth, int endWidth) {
        // Stores the distance to shrink from the start width, so the listener only needs the end
        // width. For example, start 400 and end 300 give a delta of 100.
        this.widthDelta = startWidth - endWidth;
        this.endWidth = endWidth;
    }

    public void animateLayout(final View view) {
        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) view.getLayoutParams());

        // Translate in step with the resize
        view.animate()
                .translationX(translationX)
                .translationY(translationY)
                .setDuration(duration);

        // Height – Animate the view's resize with an update listener
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

                // Update view size dimensions for the next render
                layoutParams.height = val;
                // The width moves with the animator's fraction. With end 300 and delta 100,
                // fraction 0 gives 400, fraction 0.5 gives 350 and fraction 1 gives 300.
                layoutParams.width = (int) (endWidth + (1f - valueAnimator.getAnimatedFraction()) * widthDelta);
                // Setting the params again is what makes each frame's new size trigger a layout
                // pass.
                view.setLayoutParams(layoutParams);
            }
        });

        animator.setDuration(duration);
        animator.start();
    }
}
