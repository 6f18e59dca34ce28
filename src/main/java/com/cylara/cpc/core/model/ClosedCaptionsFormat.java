package com.cylara.cpc.core.model;

import android.graphics.Typeface;

import java.util.Locale;

/**
 * Caption appearance: colour channels 0-255, opacities in percent 0-100, font size in sp.
 */
public class ClosedCaptionsFormat {

    public int fontSize;
    public int fontColorR;
    public int fontColorG;
    public int fontColorB;
    public int textOpacity;
    public int bgColorR;
    public int bgColorG;
    public int bgColorB;
    public int bgOpacity;
    public Typeface fontStyle;
    public String fontFamily;

    /** Font colour as "#AARRGGBB", the form Color.parseColor reads. */
    public String getARGBFontColor() {
        return toArgb(textOpacity, fontColorR, fontColorG, fontColorB);
    }

    /** Background colour as "#AARRGGBB". */
    public String getARGBBackgroundColor() {
        return toArgb(bgOpacity, bgColorR, bgColorG, bgColorB);
    }

    private static String toArgb(int opacityPercent, int r, int g, int b) {
        // Opacity is clamped to 0-100, then scaled to 0-255 and rounded. For example, 50 gives
        // 127.5, which rounds to 128 (0x80); 150 is clamped to 255.
        int alpha = Math.round(Math.max(0, Math.min(100, opacityPercent)) * 255 / 100f);
        // Each channel is masked to its low 8 bits, so out-of-range values wrap: 256 gives 00 and
        // 300 gives 2C. Locale.US keeps the hex digits in ASCII.
        return String.format(Locale.US, "#%02X%02X%02X%02X", alpha, r & 0xFF, g & 0xFF, b & 0xFF);
    }
}
