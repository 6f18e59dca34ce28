/*
 * Binding adapter that, below Lollipop only, tints a ConstraintLayout's background with the
 * checked colour when the agreement is checked and with a fixed unchecked colour otherwise; the
 * other two setters delegate to it.
 */
package com.cylara.commonui.components.ui.authentication.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class CheckboxBackgroundBindingAdapter {
    private static final int uncheckedColor = Color.parseColor("#1a022342");

    @BindingAdapter({"isAgreementChecked", "checkedColor"})
    public static void applyCheckboxBackground(ConstraintLayout view, boolean hasBeenChecked, int checkedColor) {
        // Lollipop and later leave the background untouched.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        } else {
            int color = hasBeenChecked? checkedColor : uncheckedColor;

            // The SRC_IN filter swaps the background's colour while keeping its shape.
            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setCheckboxBackground(ConstraintLayout view, boolean hasBeenChecked, int checkedColor) {
        applyCheckboxBackground(view, hasBeenChecked, checkedColor);
    }

    public static void setCheckedBackground(ConstraintLayout view, boolean hasBeenChecked, int checkedColor) {
        applyCheckboxBackground(view, hasBeenChecked, checkedColor);
    }
}
