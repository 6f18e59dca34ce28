package com.cylara.commonui.base.adapters.binding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.BindingAdapter;

/**
 * Sizes the lead (hero) image of a page.
 */
public final class LeadDimensionBindingAdapter {

    private LeadDimensionBindingAdapter() {
    }

    /** Sizes the lead image; a size of 0 leaves that dimension as laid out. */
    @BindingAdapter({"leadWidth", "leadHeight"})
    public static void setLeadDimensions(View view, int width, int height) {
        // A view without layout params is left unchanged.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        // Only positive sizes are applied. Zero and negatives keep the current value, so
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be set through this adapter.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        // Set back so the view is laid out again with the new sizes.
        view.setLayoutParams(params);
    }
}
