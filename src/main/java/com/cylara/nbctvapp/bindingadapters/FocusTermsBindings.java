/*
 * Installs a focus listener on a terms row. The listener switches the row between a raised,
 * dark-text look when focused and a flat, light-text look when not.
 */
package com.cylara.nbctvapp.bindingadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.cpc.core.R;

public class FocusTermsBindings {

    /**
     * Runs only when a view sets all three attributes. The listener replaces any focus listener
     * already on the container and keeps the three views for later focus changes.
     */
    @BindingAdapter({"terms", "update", "arrow"})
    public static void setFocusTerms(final ViewGroup container , final TextView termsText , final TextView updateText , final ImageView arrowImage){
        container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    // This elevation is in raw pixels, not scaled by density.
                    container.setElevation(4);
                    // The terms color comes from the core module's R class, while the other two
                    // resources come from the app's own.
                    termsText.setTextColor(termsText.getResources().getColor(R.color.black));
                    updateText.setTextColor(updateText.getResources().getColor(com.nbcu.tve.oxygentv.androidtv.R.color.black50));
                    arrowImage.setBackground(arrowImage.getResources().getDrawable(com.nbcu.tve.oxygentv.androidtv.R.drawable.ic_circle_arrow_black));
                }else{
                    container.setElevation(0);
                    termsText.setTextColor(termsText.getResources().getColor(R.color.white));
                    updateText.setTextColor(updateText.getResources().getColor(com.nbcu.tve.oxygentv.androidtv.R.color.white75));
                    arrowImage.setBackground(arrowImage.getResources().getDrawable(com.nbcu.tve.oxygentv.androidtv.R.drawable.ic_icon_circle_arrow_white));
                }
            }
        });
    }
}
