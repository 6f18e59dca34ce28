/*
 * Holds one settings row's texts, icon resource id and gradient color strings, all fixed at
 * construction, with the id passed to ListItem.
 */
package com.cylara.logic.model;

import android.graphics.Color;

/**
 * One entry of the settings list: id, title, description, icon and its gradient colors ("#RRGGBB").
 */
public class SettingsItem extends ListItem {
    private final String titleText;
    private final String descriptionText;
    private final int drawableResourceId;
    private final String gradientStart;
    private final String gradientEnd;

    public SettingsItem(String id, String titleText, String descriptionText, int drawableResourceId,
                        String gradientStart, String gradientEnd) {
        super(id);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.drawableResourceId = drawableResourceId;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
    }

    public SettingsItem(String id, String titleText) {
        // The short form leaves the description and gradients null and the drawable 0, so both
        // gradient getters return 0.
        this(id, titleText, null, 0, null, null);
    }

    public String getTitleText() { return titleText; }
    public String getDescriptionText() { return descriptionText; }
    public int getDrawableResourceId() { return drawableResourceId; }
    /** The gradient colors as color ints; 0 when none is given. */
    public int getGradientStart() { return gradientStart != null ? Color.parseColor(gradientStart) : 0; }
    /**
     * Parsed by Color.parseColor on every call; for example "#FF0000" gives 0xFFFF0000, and a
     * string it cannot read throws IllegalArgumentException.
     */
    public int getGradientEnd() { return gradientEnd != null ? Color.parseColor(gradientEnd) : 0; }
}
