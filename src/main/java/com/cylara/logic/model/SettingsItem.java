package com.cylara.logic.model;

/**
 * One entry of the settings list: id, title, description, icon and its gradient colors ("#RRGGBB").
 */
public class SettingsItem {
    private final String id;
    private final String titleText;
    private final String descriptionText;
    private final int drawableResourceId;
    private final String gradientStart;
    private final String gradientEnd;

    public SettingsItem(String id, String titleText, String descriptionText, int drawableResourceId,
                        String gradientStart, String gradientEnd) {
        this.id = id;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.drawableResourceId = drawableResourceId;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
    }

    public String getId() { return id; }
    public String getTitleText() { return titleText; }
    public String getDescriptionText() { return descriptionText; }
    public int getDrawableResourceId() { return drawableResourceId; }
    public String getGradientStart() { return gradientStart; }
    public String getGradientEnd() { return gradientEnd; }
}
