/*
 * Animates a view between a collapsed thumbnail and full-screen size whenever the bound flag
 * changes. Each change uses a fresh layout animator, and 400 is passed to setDuration2.
 */
package com.cylara.nbctvapp.bindingadapters;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.cylara.nbctvapp.utils.ExpandingLayoutAnimator;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ThumbnailBindings {
    @BindingAdapter("bind:collapseToThumbnail")
    public static void setCollapseToThumbnail(View view, boolean collapseToThumbnail) {
        if(collapseToThumbnail) {
            // The collapsed target takes the item width and image height from dimension resources
            // and offsets by the collapsed left and top margins. getDimensionPixelOffset truncates
            // the height, where getDimensionPixelSize would round.
            int targetWidth = view.getResources().getDimensionPixelSize(R.dimen.home_item_width);
            int targetHeight = view.getResources().getDimensionPixelOffset(R.dimen.home_item_image_height);
            int xOffset = view.getResources().getDimensionPixelSize(R.dimen.video_fragment_collapsed_left_margin);
            int yOffset = view.getResources().getDimensionPixelSize(R.dimen.video_fragment_collapsed_top_margin);
            ExpandingLayoutAnimator animator = new ExpandingLayoutAnimator();
            animator.setTargetHeight(targetHeight);
            animator.setWidthRange(
                    view.getMeasuredWidth(),
                    targetWidth);
            animator.setTranslationX(xOffset);
            animator.setTranslationY(yOffset);
            animator.setDuration2(400);
            animator.animateLayout(view);
        } else {
            ExpandingLayoutAnimator animator = new ExpandingLayoutAnimator();
            // The full size comes from the whole display's metrics, not the window's, and the
            // translation returns to 0.
            animator.setTargetHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            animator.setWidthRange(
                    view.getMeasuredWidth(),
                    Resources.getSystem().getDisplayMetrics().widthPixels);
            animator.setTranslationX(0);
            animator.setTranslationY(0);
            animator.setDuration2(400);
            animator.animateLayout(view);
        }
    }
}
