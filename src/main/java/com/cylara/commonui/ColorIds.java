package com.cylara.commonui;

/**
 * Color ids under the names the bindings read; each is the R.color id of the same name.
 */
public final class ColorIds {
    /**
     * Renaming a color resource breaks this line, so keep both names equal.
     */
    public static final int bonanza_dynamic_lead_carousel_button_fallback = R.color.bonanza_dynamic_lead_carousel_button_fallback;
    public static final int checkbox_unchecked_color = R.color.checkbox_unchecked_color;
    public static final int lightGrayButton = R.color.lightGrayButton;
}
