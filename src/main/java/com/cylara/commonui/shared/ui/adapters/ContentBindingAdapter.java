package com.cylara.commonui.shared.ui.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.databinding.BindingAdapter;
import com.bumptech.glide.Glide;

/**
 * Binding adapter of content images.
 */
public final class ContentBindingAdapter {

    private ContentBindingAdapter() {
    }

    /** Loads the image url, with the placeholder (if any) while loading and on failure. */
    @BindingAdapter({"contentImageUrl", "contentPlaceholder"})
    public static void bind(ImageView view, String url, Drawable placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
