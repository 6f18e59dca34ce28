package com.cylara.commonui.components.ui.authentication.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

import com.cylara.logic.util.ScreenUtils;

public class ButtonBindingAdapter {
    @BindingAdapter("compatBackgroundTint")
    public static void setCompatBackgroundTint(FrameLayout view, int color) {
        // Tinting is only applied before Lollipop; later versions rely on the view's own
        // background tint.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        } else {
            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @BindingAdapter("strokeBackgroundTint")
    public static void setStrokeBackgroundTint(FrameLayout view, int color) {
        // The background must be a GradientDrawable or this cast throws.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();

        // The stroke is 1 dp converted to pixels for the device density.
        drawable.setStroke((int) ScreenUtils.dpToPx(1.0F, view.getContext()), color);
    }
}
