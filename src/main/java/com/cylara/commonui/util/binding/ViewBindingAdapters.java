/*
 * Data-binding adapters for focus scaling, gone/visible toggling, Glide image loads
 * (circle-cropped or focus-driven) and typeface style. Plain-named wrappers forward to these
 * adapters, to View.setEnabled, or to ImageBindingAdapter.setImageUrl.
 */
package com.cylara.commonui.util.binding;
import com.cylara.commonui.binding.ImageBindingAdapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cylara.commonui.analytics.SafeScaleUtils;

public class ViewBindingAdapters {

    @BindingAdapter("isFocused")
    public static void setFocusScale(View view, @Nullable Boolean isFocused) {
        // A null Boolean counts as not focused. A focused view scales to 1.08, and any other state
        // returns it to 1.0, through SafeScaleUtils.scaleIfAttached.
        if (isFocused != null && isFocused) {
            SafeScaleUtils.scaleIfAttached(1.08f, view);
        } else {
            SafeScaleUtils.scaleIfAttached(1.0f, view);
        }
    }

    @BindingAdapter("bind:goneUnless")
    public static void setGoneUnless(View view, Boolean visible) {
        // True shows the view; false removes it from the layout as GONE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("imageCircleUrl")
    public static void loadCircleImage(ImageView view, String url) {
        if (url != null) {
            Glide.with(view.getContext())
                    .load(url)
                    .apply(RequestOptions.circleCropTransform().fitCenter())
                    .into(view);
        }
    }

    @BindingAdapter({"focusedImageUrl", "isFocused"})
    public static void loadFocusedImage(ImageView view, String url, boolean isFocused) {
        // With focus and a URL, the image is loaded into the view and a separate preload of the
        // same URL is issued with identical options, caching both source and transformed data on
        // disk. Losing focus or a null URL clears the view through Glide, cancelling any pending
        // load and releasing its image.
        if (url != null && isFocused) {
            Glide.with(view.getContext())
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter())
                    .into(view);
            Glide.with(view.getContext())
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter())
                    .preload();
        } else {
            Glide.with(view.getContext())
                    .clear(view);
        }
    }

    @BindingAdapter("android:typeface")
    public static void setTypefaceStyle(TextView textView, String style){
        int styleEnum;

        // Only "bold" maps to BOLD; any other value, including "italic", yields NORMAL.
        switch (style) {
            case "bold":
                styleEnum = Typeface.BOLD;
                break;
            default:
                styleEnum = Typeface.NORMAL;
                break;
        }

        // Get the typeface from the TextView object.
        Typeface typeface = textView.getTypeface();

        // Using the typeface and style we create a new typeface
        Typeface boldTypeface = Typeface.create(typeface, styleEnum);

        // Apply the new typeface to the TextView
        textView.setTypeface(boldTypeface, styleEnum);
    }

    public static void setVisible(View view, Boolean visible) {
        setGoneUnless(view, visible);
    }

    public static void setHighlighted(View view, Boolean highlighted) {
        setFocusScale(view, highlighted);
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setFontStyle(TextView textView, String style) {
        setTypefaceStyle(textView, style);
    }

    public static void loadImage(ImageView view, String url) {
        // loadImage and loadImageUrl make the identical call, with a null third argument.
        ImageBindingAdapter.setImageUrl(view, url, null);
    }

    public static void loadImageUrl(ImageView view, String url) {
        ImageBindingAdapter.setImageUrl(view, url, null);
    }
}
