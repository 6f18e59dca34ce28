/*
 * Data binding adapter that scales a view up when its focus flag is true and back to normal size
 * otherwise.
 */
package com.cylara.commonui.player.endcard.bindings;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.cylara.commonui.analytics.ScaleAnimationUtils;

/**
 * End card view bindings.
 */
public class EndCardBindings {
    @BindingAdapter("endCardFocusAnimation")
    public static void bindFocusAnimation(View view, ObservableBoolean is) {
        // A null observable counts as unfocused, giving scale 1.
        if(is != null && is.get()) {
            ScaleAnimationUtils.scaleXYWithLayoutRequest(1.11f, 1.16f, view);
        } else {
            ScaleAnimationUtils.scaleWithLayoutRequest(1f, view);
        }
    }
}
