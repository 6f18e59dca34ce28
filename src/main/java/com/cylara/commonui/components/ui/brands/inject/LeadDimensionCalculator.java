package com.cylara.commonui.components.ui.brands.inject;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of a page's lead (hero) image: the screen's width, and a 16:9 height, or the screen's
 * full height when the lead fills the screen.
 */
public class LeadDimensionCalculator {

    private final int width;
    private final int height;

    public LeadDimensionCalculator(Context context, boolean fullScreen) {
        // Read once at construction, so a later rotation is not reflected.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        // Multiplied before dividing to keep precision: 1080 wide gives 1080 * 9 / 16 = 607,
        // rounded down from 607.5.
        height = fullScreen ? metrics.heightPixels : metrics.widthPixels * 9 / 16;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
