/*
 * Static helpers that animate an image, a title, a subtitle and a frame layout. hideThenScaleIn
 * hides both texts and grows the image from nothing to full size. Only when that ends does it
 * reveal the texts, with a fade and opposite slides. fadeInContent fades the frame layout from
 * opaque to transparent. Both public methods first clear any running view animations on all four
 * views.
 */
package com.cylara.nbctvapp.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class FadeAnimations {
    public static void fadeInContent(ImageView imageView, TextView titleView, TextView subtitleView, FrameLayout frameLayout) {
        // clear existing animations
        clearAnimations(imageView, titleView, subtitleView, frameLayout);

        // fade the frame layout out
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // No fill-after is set, so the view returns to full opacity once the 1.8-second fade ends.
        alphaAnimation.setDuration(1800);
        frameLayout.startAnimation(alphaAnimation);
    }

    // fades in and slides to the left
    private static void fadeInSlideLeft(final TextView view) {
        // setup the fade in animation
        fadeIn(view);

        // setup the slide left animation
        YoYo.with(Techniques.SlideInLeft)
                .duration(1200)
                .playOn(view);
    }

    // fades in a given view
    private static void fadeIn(TextView view) {
        // Runs alongside the 1.2-second slide started by the caller, so the slide finishes while
        // the text is still fading in over 2.4 seconds.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(2400);
        view.startAnimation(animation);
    }

    /**
     * Cancels pending view animations so that a new call does not stack on a previous one.
     */
    private static void clearAnimations(ImageView imageView, TextView titleView, TextView subtitleView, FrameLayout frameLayout) {
        // clear existing animations
        frameLayout.clearAnimation();
        imageView.clearAnimation();
        titleView.clearAnimation();
        subtitleView.clearAnimation();
    }

    public static void hideThenScaleIn(ImageView imageView, TextView titleView, TextView subtitleView, FrameLayout frameLayout) {
        // INVISIBLE rather than GONE keeps the texts' layout space, so nothing shifts while they
        // wait for the image animation.
        titleView.setVisibility(View.INVISIBLE);
        subtitleView.setVisibility(View.INVISIBLE);
        clearAnimations(imageView, titleView, subtitleView, frameLayout);

        // setup an view scaling animation
        Animation animation = new ScaleAnimation(
                0.0f,1.0f,0.0f,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        // Scales both axes from 0 to 1 about the image's own center (pivot 0.5 of its size) over
        // 200 ms.
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The texts become visible here and then start their entrance: the title from the
                // right, the subtitle from the left.
                titleView.setVisibility(View.VISIBLE);
                subtitleView.setVisibility(View.VISIBLE);
                fadeInSlideRight(titleView);
                fadeInSlideLeft(subtitleView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(animation);
    }

    // fades in and slides right
    private static void fadeInSlideRight(final TextView view) {
        // setup the fade in animation
        fadeIn(view);

        // setup the slide right animation
        YoYo.with(Techniques.SlideInRight)
                .duration(1200)
                .playOn(view);
    }
}
