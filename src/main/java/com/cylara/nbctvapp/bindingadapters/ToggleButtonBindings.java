/*
 * Two binding adapters that restyle a button when its focus changes, each through a listener that
 * replaces any earlier one. When focused, both give the same look: the focused background color,
 * black text and a raised elevation. They differ only when focus leaves.
 */
package com.cylara.nbctvapp.bindingadapters;

import android.view.View;
import android.widget.Button;

import androidx.databinding.BindingAdapter;

import com.nbcu.tve.oxygentv.androidtv.R;

public class ToggleButtonBindings {

    @BindingAdapter("outOfPackageToggleButtonFocus")
    public static void setOutOfPackageToggleButtonFocus(final Button toggleButton, final boolean toggleButtonFocus) {
        toggleButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Colors are looked up through the button's resources on every focus change.
                    toggleButton.setBackgroundColor(toggleButton.getResources().getColor(R.color.out_of_package_focused_button));
                    toggleButton.setTextColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.black));
                    // Elevation is in raw pixels, not density-scaled: 8 when focused, 0 when not.
                    toggleButton.setElevation(8);

                } else {
                    toggleButton.setBackgroundColor(toggleButton.getResources().getColor(R.color.out_of_package_unfocused_button));
                    toggleButton.setTextColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.white));
                    toggleButton.setElevation(0);
                }
            }
        });
    }

    @BindingAdapter("outOfPackageToggleButtonFocusTransparent")
    public static void setOutOfPackageToggleButtonFocusTransparent(final Button toggleButton, final boolean toggleButtonFocus) {
        toggleButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    toggleButton.setBackgroundColor(toggleButton.getResources().getColor(R.color.out_of_package_focused_button));
                    toggleButton.setTextColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.black));
                    toggleButton.setElevation(8);

                } else {
                    toggleButton.setBackgroundColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.transparent));
                    toggleButton.setTextColor(toggleButton.getResources().getColor(R.color.out_of_package_unfocused_text));
                    toggleButton.setElevation(0);
                }
            }
        });
    }
}
