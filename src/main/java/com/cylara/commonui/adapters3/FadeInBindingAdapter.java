/*
 * Fades an ImageView from transparent to opaque over one second with a decelerating curve when the
 * bound flag is false.
 */
package com.cylara.commonui.adapters3;

import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class FadeInBindingAdapter {

    @BindingAdapter("animation")
    public static void fadeInImage(ImageView view, final boolean complete) {
        // A true flag starts nothing and leaves any running animation alone.
        if (!complete) {
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setInterpolator(new DecelerateInterpolator());
            fadeInAnimation.setDuration(1000L);
            view.startAnimation(fadeInAnimation);
        }
    }

}
