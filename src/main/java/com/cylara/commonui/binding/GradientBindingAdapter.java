/*
 * Data binding adapters that turn two color ints from layout attributes into gradient backgrounds
 * built in code. Each call creates a fresh drawable and replaces the view's whole background. Only
 * the alpha field is read by these methods, and only by setBackgroundGradient.
 */
package com.cylara.commonui.binding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

public class GradientBindingAdapter {
    private final static int color = Color.parseColor("#00ffffff");
    /**
     * Applied to the whole gradient on a 0–255 scale, so 216 gives about 85% opacity; it is static
     * and non-final, so a change affects every later call.
     */
    private static int alpha = 216;

    /**
     * With requireAll false an unset attribute arrives as int 0, a fully transparent color at that
     * end of the gradient.
     */
    @BindingAdapter(requireAll = false, value = {"backgroundGradientStart","backgroundGradientEnd"})
    public static void setBackgroundGradient(View view, int gradientStartColor, int gradientEndColor) {
        int[] colors = new int[]{gradientStartColor, gradientEndColor};
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, colors);
        gradient.setAlpha(GradientBindingAdapter.alpha);
        view.setBackground(gradient);
    }

    @BindingAdapter({"discoveryPageGradientStart","discoveryPageGradientEnd"})
    public static void setDiscoveryPageGradient(View view, int gradientStartColor, int gradientEndColor) {

        int[] colors = new int[]{gradientStartColor, gradientEndColor};

        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                colors);

        view.setBackground(gradient);
    }

    @BindingAdapter({"discoveryGradientStart","discoveryGradientEnd", "discoveryWatchedBorder"})
    public static void setDiscoveryWatchedGradient(View view, int gradientStartColor, int gradientEndColor, boolean watchedBorder) {
        if (view != null) {

            // we need two overlapping shape drawables one for the border and one for the selector
            // this will set the outer border
            GradientDrawable border = new GradientDrawable();
            border.setShape(GradientDrawable.OVAL);
            // getWidth() is 0 before the view is laid out, which gives a radius of 0 here.
            border.setCornerRadius(view.getWidth() / 2f);
            border.setColor(watchedBorder ? 0x1AFFFFFF : 0x75CCB8);

            // this will set a gradient selector
            int[] colors = new int[]{gradientStartColor, gradientEndColor};

            GradientDrawable selector = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    colors);
            selector.setShape(GradientDrawable.OVAL);
            // The 6 matches the inset of layer 1 below; a 100px-wide view gives the inner oval an
            // 88px box and a radius of 47.
            selector.setCornerRadius((view.getWidth() - 6) / 2f);

            Drawable[] layers = new Drawable[]{border, selector};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // LayerDrawable draws layers in array order, so the border fills the full bounds
            // underneath and the 6px inset of the selector leaves a 6px ring of border visible on
            // every side.
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
            layerDrawable.setLayerInset(1, 6, 6, 6, 6);

            view.setBackground(layerDrawable);
        }
    }
}
