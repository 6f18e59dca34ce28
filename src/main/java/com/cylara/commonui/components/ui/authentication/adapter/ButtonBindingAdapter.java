/*
 * Binding adapters that colour button-like views. The compat tint path applies a SRC_IN colour
 * filter to a FrameLayout's background, only below Lollipop. The stroke path redraws a 1 dp
 * outline on a GradientDrawable background. Most public setters delegate to one of these two
 * paths. The ConstraintLayout and TextView overloads set a background tint list through ViewCompat
 * on every version.
 */
package com.cylara.commonui.components.ui.authentication.adapter;
import androidx.core.view.ViewCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import android.content.res.ColorStateList;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

import com.cylara.logic.util.ScreenUtils;

public class ButtonBindingAdapter {
    @BindingAdapter("compatBackgroundTint")
    public static void setCompatBackgroundTint(FrameLayout view, int color) {
        // On Lollipop and later this returns without changing the view.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        } else {
            // SRC_IN paints the given colour wherever the background drawable has pixels, so the
            // drawable keeps its shape but not its own colours.
            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @BindingAdapter("strokeBackgroundTint")
    public static void setStrokeBackgroundTint(FrameLayout view, int color) {
        // The cast needs a GradientDrawable background, such as a shape drawable; any other type
        // throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();

        // The stroke width is 1 dp converted to pixels, so it scales with screen density.
        drawable.setStroke((int) ScreenUtils.dpToPx(1.0F, view.getContext()), color);
    }

    public static void setButtonColor(FrameLayout view, int color) {
        setCompatBackgroundTint(view, color);
    }

    public static void applyButtonColor(FrameLayout view, int color) {
        setCompatBackgroundTint(view, color);
    }

    public static void setButtonBackground(FrameLayout view, int color) {
        setCompatBackgroundTint(view, color);
    }

    public static void setButtonBackgroundColor(FrameLayout view, int color) {
        setCompatBackgroundTint(view, color);
    }

    public static void setFilledButtonColor(FrameLayout view, int color) {
        setCompatBackgroundTint(view, color);
    }

    public static void setPrimaryButtonColor(FrameLayout view, int color) {
        setCompatBackgroundTint(view, color);
    }

    public static void setOutlinedButtonColor(FrameLayout view, int color) {
        setStrokeBackgroundTint(view, color);
    }

    public static void setSecondaryButtonColor(FrameLayout view, int color) {
        setStrokeBackgroundTint(view, color);
    }

    /** The button's compat background tint, as its siblings; the label keeps its own colour. */
    public static void setButtonTextColor(FrameLayout view, int color) {
        setCompatBackgroundTint(view, color);
    }

    public static void setTextColor(FrameLayout view, int color) {
        setButtonTextColor(view, color);
    }

    public static void setButtonColor(ConstraintLayout view, int color) {
        // Applies on every API level, unlike the FrameLayout compat path.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setButtonColor(TextView view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setPrimaryButtonAccent(TextView view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setSecondaryButtonAccent(TextView view, int color) {
        // Changes only the text colour and leaves the background as it is.
        view.setTextColor(color);
    }
}
