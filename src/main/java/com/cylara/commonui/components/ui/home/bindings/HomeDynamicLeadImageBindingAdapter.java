/*
 * Data-binding adapters that load home page hero and scrim images with Glide, each masked by a
 * drawable through MaskTransformation. The hero binders pick a request width and show a fallback
 * drawable at once. They defer the Glide load to the next global layout pass. loadImage checks
 * that the view's context is still alive before loading, then fades the view in. isContextAlive
 * guards each Glide call against a destroyed activity.
 */
package com.cylara.commonui.components.ui.home.bindings;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.analytics.FallbackImageUtils;
import com.cylara.data.model.api.bff.BffImage;

import jp.wasabeef.glide.transformations.MaskTransformation;

public class HomeDynamicLeadImageBindingAdapter {
    @BindingAdapter(value = {"dynamicLeadHeroLandImage", "defaultWidth"})
    public static void bindHeroLandImage(ImageView imageView, BffImage bffImage, Integer defaultWidth) {
        Drawable fallBackDrawable = FallbackImageUtils.getFallbackDrawable(imageView);

        if (bffImage != null) {
            // Uses the view's width once it is measured wider than 1 pixel, else defaultWidth,
            // else 350; for example, an unmeasured view with a null defaultWidth requests a
            // 350-wide URL.
            int width = imageView.getWidth() > 1 ? imageView.getWidth() : (defaultWidth != null ? defaultWidth : 350);
            String url = bffImage.getUrl(width);

            // With a null URL the view is left untouched, so any image it already shows stays.
            if (url != null) {
                imageView.setImageDrawable(fallBackDrawable);
                // Load once the view has been laid out.
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the load runs only on the first layout pass after
                        // binding.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadImage(imageView, url, DrawableIds.new_mask_gradient_16_9, fallBackDrawable);
                    }
                });
            }
        }
    }


    @BindingAdapter("scrimMaskDrawable")
    public static void bindScrimMask(ImageView imageView, boolean show) {
        // The gradient loads whatever the show value is, as long as the context is alive.
        if (isContextAlive(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(DrawableIds.home_carousel_gradient_x)
                    .transform(
                    new MaskTransformation(DrawableIds.hero_mask_gradient)).into(imageView);
        }
    }

    @BindingAdapter(value = {"dynamicLeadHeroImage", "defaultWidth"})
    public static void bindHeroImage(ImageView imageView, BffImage bffImage, Integer defaultWidth) {
        Drawable fallBackDrawable = FallbackImageUtils.getFallbackDrawable(imageView);

        if (bffImage != null) {
            // Same width rule as the land image; only the mask drawable in the load below differs.
            int width = imageView.getWidth() > 1 ? imageView.getWidth() : (defaultWidth != null ? defaultWidth : 350);
            String url = bffImage.getUrl(width);

            if (url != null) {
                imageView.setImageDrawable(fallBackDrawable);
                // Load once the view has been laid out.
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadImage(imageView, url, DrawableIds.fade_total_top, fallBackDrawable);
                    }
                });
            }
        }
    }

    private static void loadImage(ImageView imageView, String url, int maskDrawableId, Drawable fallBackDrawable) {
        if (isContextAlive(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(url).centerCrop()
                    .placeholder(fallBackDrawable)
                    .transform(new MaskTransformation(maskDrawableId)).into(imageView);
        }
        // Runs even when the context check fails, so the view is made visible and animated either
        // way.
        fadeInView(imageView);

    }

    @BindingAdapter("fadeIn")
    public static void bindFadeIn(View imageView, boolean fadeIn) {
        if(imageView != null && fadeIn) {
            fadeInView(imageView);
        }
    }

    protected static void fadeInView(View view) {
        if (view != null) {
            // Starts fully transparent and visible so the 500 ms animation to alpha 1 shows;
            // clearing the listener drops one left by an earlier animation on this view.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1.0f).setDuration(500).setListener(null);
        }
    }

    // False when the context is null or belongs to a destroyed activity.
    private static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        } else if (context instanceof Application) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context instanceof FragmentActivity) {
                return !((FragmentActivity) context).isDestroyed();
            } else if (context instanceof Activity) {
                return !((Activity) context).isDestroyed();
            }
        }

        // Contexts that are neither an Application nor an Activity are treated as alive.
        return true;
    }

    public static void loadImage(ImageView imageView, BffImage bffImage, int defaultWidth) {
        // Delegates to bindHeroImage, so it gets the same deferred, masked load; the int width is
        // boxed and is never null here.
        bindHeroImage(imageView, bffImage, defaultWidth);
    }
}
