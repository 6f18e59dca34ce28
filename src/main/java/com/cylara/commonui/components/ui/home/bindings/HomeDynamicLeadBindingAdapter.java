package com.cylara.commonui.components.ui.home.bindings;

import android.view.View;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the home page's dynamic lead.
 */
public final class HomeDynamicLeadBindingAdapter {

    private HomeDynamicLeadBindingAdapter() {
    }

    /** VISIBLE when shown, INVISIBLE otherwise, so the lead keeps its layout. */
    @BindingAdapter("leadVisibility")
    public static void bindVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The sponsor line and logo show only for a sponsored slide. */
    @BindingAdapter("sponsoredVisibility")
    public static void setSponsoredVisibility(View view, boolean sponsored) {
        // GONE, unlike the lead's INVISIBLE, so the sponsor row frees its space when absent.
        view.setVisibility(sponsored ? View.VISIBLE : View.GONE);
    }
}
