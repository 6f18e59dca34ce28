/*
 * Loads the best-fitting ImageDerivative rendition into an ImageView through Glide, optionally
 * forcing a 16:9 height. The rendition choice and the request size both depend on measured
 * dimensions, so when the view has no width yet the binding entry point waits for the first layout
 * before handing off to loadDerivativeImage. With no derivative, it shows the fallback drawable
 * from FallbackImageUtils and still resizes on layout.
 */
package com.cylara.commonui.adapters3;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.cylara.commonui.analytics.FallbackImageUtils;
import com.cylara.logic.model.ImageDerivative;

public class ImageDerivativeBindingAdapter {

    /**
     * Picks a rendition from the current width and height, then clears the old bitmap so a
     * recycled view doesn't show stale content while loading. It then either starts a Glide
     * request sized width by the chosen height, center-cropped, with the default drawable as
     * placeholder and error image, or shows the default drawable when no rendition matches.
     */
    private static void loadDerivativeImage(final ImageView view,
                                            final ImageDerivative derivative,
                                            Drawable defaultDrawable,
                                            boolean force16By9,
                                            boolean resizeView) {
        ImageDerivative image = null;
        int height;

        if (derivative != null) {
            image = derivative.getImageToFitSize(view.getWidth(), view.getHeight());
        }

        view.setImageBitmap(null);

        if (image != null) {
            if (force16By9) {
                // With force16By9, the request height is derived from the width rather than taken
                // from the view's own height. The layout height is rewritten only when resizeView
                // is also true.
                height = computeHeight16By9(view);
            } else {
                height = view.getHeight();
            }

            if (force16By9 && resizeView) {
                view.getLayoutParams().height = height;
            }

            try {
                Glide.with(view.getContext())
                        .load(image.getUri(view.getWidth()))
                        .override(view.getWidth(), height)
                        .centerCrop()
                        .placeholder(defaultDrawable)
                        .error(defaultDrawable)
                        .into(view);
            } catch (Exception e) {
            }
        } else {
            view.setImageDrawable(defaultDrawable);
        }
    }

    @BindingAdapter(value = {"android:src", "placeholder", "force16By9", "resizeView"}, requireAll = false)
    public static void bindImageDerivative(final ImageView view,
                                           final ImageDerivative derivative,
                                           final Drawable defaultDrawable,
                                           final boolean force16By9,
                                           final boolean resizeView) {

        Drawable fallback = FallbackImageUtils.getFallbackDrawable(view);
        if (derivative != null) {

            if (view.getWidth() == 0) {
                // The listener removes itself first, so the load runs once, on the first layout
                // pass that reports a size.
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (force16By9 && resizeView) {
                            view.getLayoutParams().height = computeHeight16By9(view);
                            view.requestLayout();
                        }
                        loadDerivativeImage(view, derivative, fallback, force16By9, resizeView);
                    }
                });
            } else {
                loadDerivativeImage(view, derivative, fallback, force16By9, resizeView);
            }

        } else {
            // Resize on layout, then show the fallback drawable.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (force16By9 && resizeView) {
                        view.getLayoutParams().height = computeHeight16By9(view);
                        view.requestLayout();
                    }
                }
            });
            view.setImageDrawable(fallback);
        }
    }

    /**
     * Divides the width by 16/9 and truncates; a 1920 px wide view gives 1080, and 1280 gives 720.
     */
    private static int computeHeight16By9(ImageView view) {
        // 16:9 ratio
        return (int) (view.getWidth() / 1.777777778f);
    }

}
