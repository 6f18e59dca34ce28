/*
 * Data-binding adapter for guide cells: a focused cell is fully opaque and passes a 1.1 scale to
 * ScaleAnimator, while an unfocused cell drops to 0.7 alpha and a 1.0 scale.
 */
package com.cylara.nbctvapp.live.cache;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.cylara.nbctvapp.utils.ScaleAnimator;

public class GuideFocusBindings {
    /**
     * The bound boolean is ignored. Binding only installs the listener, replacing any focus
     * listener already on the layout, and the alpha stays unchanged until the first focus change.
     */
    @BindingAdapter(value = "changeTransparencyOnGuideFocusChangedLiveTv")
    public static void applyFocusTransparency(ConstraintLayout layout, boolean ignored) {
        layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    layout.setAlpha(1.0f);
                    ScaleAnimator.focusExpand(1.1f, view);
                } else {
                    layout.setAlpha(0.7f);
                    ScaleAnimator.focusExpand(1.0f, view);
                }
            }
        });
    }
}
