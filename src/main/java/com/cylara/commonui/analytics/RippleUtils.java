/*
 * Builds ripple drawables whose ripple color and content color are the same single color.
 */
package com.cylara.commonui.analytics;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

public class RippleUtils {
    private static ColorDrawable createSolidColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static RippleDrawable createRippleDrawable(int color) {
        // With a null mask, the ripple is bounded by its content layer, which is a ColorDrawable
        // of the same color.
        return new RippleDrawable(createRippleColorStates(color), null, createSolidColorDrawable(color));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static ColorStateList createRippleColorStates(int color) {
        // Every entry maps to the same color, and the last entry is an empty state set that
        // matches any state. The ripple color is therefore constant whatever the view's state.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_focused}, {android.R.attr.colorControlHighlight}, {android.R.attr.state_activated}, {}},
                new int[]{color, color, color, color, color}
        );
    }
}
