/*
 * Maps a boolean binding attribute to a view scale: 1.1 when true and back to 1.0 when false, both
 * applied through the attached-view helper.
 */
package com.cylara.nbctvapp.bindingadapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.analytics.SafeScaleUtils;

public class ScaleBindings {
    @BindingAdapter("scaleOnFocusChange")
    public static void setScaleOnFocusChange(View view, boolean scaleOnFocusChange) {
        if(scaleOnFocusChange){
            SafeScaleUtils.scaleIfAttached(1.1f, view);
        }else{
            SafeScaleUtils.scaleIfAttached(1f, view);

        }
    }
}
