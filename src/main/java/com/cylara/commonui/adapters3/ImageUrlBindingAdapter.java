/*
 * Glide-based adapters that load an image from a URL, either optionally prefixed with a base or
 * fit-centered, plus an int variant of android:src that sets a drawable resource directly. Data
 * binding chooses between the two android:src adapters by the type of the bound value.
 */
package com.cylara.commonui.adapters3;
import android.graphics.drawable.Drawable;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class ImageUrlBindingAdapter {

    @BindingAdapter(value = {"android:src", "baseUrl"}, requireAll = false)
    public static void loadImageWithBaseUrl(ImageView view, String url, String baseUrl) {

        // A null url loads nothing and leaves the current image. A base is joined with a slash, so
        // base "cdn" and url "a.png" load "cdn/a.png".
        if (url != null) {
            if (baseUrl != null) {
                url = baseUrl + "/" + url;
            }
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    @BindingAdapter("app:bindFitCenter")
    public static void loadFitCenterImage(ImageView view, String url) {
        if (url != null) {
            Glide.with(view.getContext())
                    .load(url)
                    .fitCenter()
                    .into(view);
        }
    }

    @BindingAdapter("android:src")
    public static void setImageResourceId(ImageView view, @DrawableRes int resourceId) {
        view.setImageResource(resourceId);
    }

    /** The placeholder is not used; the image is fitted as by loadFitCenterImage. */
    public static void loadFitCenterImage(ImageView view, String url, Drawable placeholder) {
        loadFitCenterImage(view, url);
    }
}
