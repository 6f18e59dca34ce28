/*
 * Scales a view through ScaleAnimator to a focused scale (1.11 by default) or back to an unfocused
 * scale (1 by default) as focus changes. It can also swap the background color, and it passes the
 * focus state to ViewUtils.setMarqueeSelected for ViewGroups.
 */
package com.cylara.nbctvapp.focus;

import android.view.View;
import android.view.ViewGroup;

import com.cylara.commonui.analytics.ViewUtils;
import com.cylara.nbctvapp.utils.ScaleAnimator;

public class FocusScaleListener implements View.OnFocusChangeListener {
    private static float FOCUSED_SCALE = 1.11f;
    private static float UNFOCUSED_SCALE = 1f;

    private float focusedScale;
    private float unfocusedScale;

    private int unfocusedBackground = -1;
    private int focusedBackground = -1;

    public FocusScaleListener(float focusedScale, float unfocusedScale) {
        this.focusedScale = focusedScale;
        this.unfocusedScale = unfocusedScale;
    }

    public FocusScaleListener() {
        focusedScale = FOCUSED_SCALE;
        unfocusedScale = UNFOCUSED_SCALE;
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        if (isFocused) {
            ScaleAnimator.focusExpand(focusedScale, view);
        } else {
            ScaleAnimator.focusExpand(unfocusedScale, view);
        }

        // A value of -1 means no background colors were given, so the background is left alone;
        // otherwise the color resource is picked by focus state.
        if(unfocusedBackground != -1){
            int bg = unfocusedBackground;
            if(isFocused){
                bg = focusedBackground;
            }
            view.setBackgroundColor(view.getContext().getResources().getColor(bg));
        }

       if(view instanceof ViewGroup){
            ViewUtils.setMarqueeSelected((ViewGroup)view, isFocused);
       }
    }
}
