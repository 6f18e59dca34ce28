package com.cylara.commonui.base.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.BindingAdapter;

/**
 * Sizes an image view.
 */
public final class ImageSizeBindingAdapter {

    private ImageSizeBindingAdapter() {
    }

    /** Sizes the image; a size of 0 leaves that dimension as laid out. */
    @BindingAdapter({"imageWidth", "imageHeight"})
    public static void setImageSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params is left unchanged.
        if (params == null) {
            return;
        }
        // Only positive sizes are applied, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be
        // set through this adapter.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
