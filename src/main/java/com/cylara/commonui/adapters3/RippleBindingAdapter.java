/*
 * Sets a ripple drawable from RippleUtils as the foreground of a FrameLayout or an ImageView; data
 * binding resolves the shared attribute name by view type.
 */
package com.cylara.commonui.adapters3;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.analytics.RippleUtils;

public class RippleBindingAdapter {

    @BindingAdapter({"customRippleColor"})
    public static void setFrameRippleColor(FrameLayout view, int rippleColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            view.setForeground(RippleUtils.createRippleDrawable(rippleColor));
    }

    @BindingAdapter({"customRippleColor"})
    public static void setImageRippleColor(ImageView view, int rippleColor) {
        // ImageView only gains setForeground from API 23, while the FrameLayout variant is checked
        // against API 21. Below those levels nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            view.setForeground(RippleUtils.createRippleDrawable(rippleColor));
    }

    public static void setGradientColor(ImageView view, int rippleColor) {
        setImageRippleColor(view, rippleColor);
    }
}
