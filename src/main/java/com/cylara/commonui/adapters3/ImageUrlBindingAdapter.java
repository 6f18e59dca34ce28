package com.cylara.commonui.adapters3;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.c_2;

public class ImageUrlBindingAdapter {

    @BindingAdapter(value = {"android:src", "baseUrl"}, requireAll = false)
    public static void loadImageWithBaseUrl(ImageView view, String url, String baseUrl) {

        if (url != null) {
            if (baseUrl != null) {
                url = baseUrl + "/" + url;
            }
            c_2.e(view.getContext()).a(url).a(view);
        }
    }

    @BindingAdapter("app:bindFitCenter")
    public static void loadFitCenterImage(ImageView view, String url) {
        if (url != null) {
            c_2.e(view.getContext())
                    .a(url)
                    .d()
                    .a(view);
        }
    }

    /**
     * An int android:src goes to this overload; string sources go to the URL loader.
     */
    @BindingAdapter("android:src")
    public static void setImageResourceId(ImageView view, @DrawableRes int resourceId) {
        view.setImageResource(resourceId);
    }

}
