/*
 * Binding adapter that loads an end card background image with Glide, centre-cropped, masked by
 * the mask_black_to_transparency drawable, cross-faded and disk-cached. Loading waits for the
 * first global layout, so the view has its size when Glide measures the target; the listener then
 * removes itself so each binding call starts one load.
 */
package com.cylara.commonui.player.endcard.bindings;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.cylara.commonui.DrawableIds;

import jp.wasabeef.glide.transformations.MaskTransformation;

/**
 * Sets the end card images.
 */
public class EndCardImageBindings {
    private static void loadMaskedImage(ImageView view, String url, @DrawableRes int drawableId) {
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        // With cross-fade enabled the previous drawable fades out while the new image fades in.
        builder.setCrossFadeEnabled(true);

        DrawableCrossFadeFactory options = builder.build();
        RequestBuilder<Drawable> requestBuilder = Glide.with(view.getContext()).load(url).centerCrop();
        requestBuilder = requestBuilder.transform(new MaskTransformation(drawableId));
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(options));
        // DiskCacheStrategy.ALL is applied to the request, so both the source and the result are cached.
        requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(view);
    }

    @BindingAdapter("endCardBackgroundImage")
    public static void bindBackgroundImage(final ImageView view, final String url) {
        // A null url adds no listener, so the view keeps whatever image it had.
        if(url != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed before loading so later layout passes do not start another load.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadMaskedImage(view, url, DrawableIds.mask_black_to_transparency);
                }
            });
        }
    }
}
