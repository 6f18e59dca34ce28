package com.cylara.logic.model;

import android.graphics.Typeface;

import java.util.List;

/**
 * The viewer's closed-caption style: text and background color with their opacity (0-100), font
 * size (percent of the default) and style. Stored as JSON in the preferences.
 */
public class CaptionStyle {
    /**
     * Font sizes are percentages of the default caption size: small is 75%, large 150%.
     */
    public static final int FONT_SIZE_SMALL = 75;
    public static final int FONT_SIZE_MEDIUM = 100;
    public static final int FONT_SIZE_LARGE = 150;
    public static final int OPACITY_0 = 0;
    public static final int OPACITY_25 = 25;
    public static final int OPACITY_50 = 50;
    public static final int OPACITY_75 = 75;
    public static final int OPACITY_100 = 100;
    public static final int DEFAULT_TEXT_SIZE = FONT_SIZE_MEDIUM;
    public static final int DEFAULT_OPACITY = OPACITY_100;

    private ColorOption textColor;
    /**
     * Gson builds this class through the no-arg constructor, so these initial values remain when
     * the stored JSON lacks a key.
     */
    private int textOpacity = DEFAULT_OPACITY;
    private ColorOption backgroundColor;
    private int backgroundOpacity = DEFAULT_OPACITY;
    private int fontSize = DEFAULT_TEXT_SIZE;
    /**
     * Gson skips transient fields, so the stored JSON holds no font. A restored style has a null
     * font, and getFontStyle then gives Typeface.DEFAULT.
     */
    private transient Typeface fontStyle;

    public CaptionStyle() {
    }

    /**
     * Shallow copy: the ColorOption and Typeface references are shared with other. A null other
     * throws NullPointerException.
     */
    public CaptionStyle(CaptionStyle other) {
        textColor = other.textColor;
        textOpacity = other.textOpacity;
        backgroundColor = other.backgroundColor;
        backgroundOpacity = other.backgroundOpacity;
        fontSize = other.fontSize;
        fontStyle = other.fontStyle;
    }

    /** The default style for the given caption colors (first: text, second: background). */
    public static CaptionStyle newInstance(List<ColorOption> colors) {
        CaptionStyle style = new CaptionStyle();
        style.setupDefaultConfig(colors);
        return style;
    }

    /** Text in the first color on the second, both opaque, at the default size and font. */
    public void setupDefaultConfig(List<ColorOption> colors) {
        // A null or short list leaves the missing colors null. For example, a one-color list gives
        // a text color and no background.
        textColor = colors != null && colors.size() > 0 ? colors.get(0) : null;
        backgroundColor = colors != null && colors.size() > 1 ? colors.get(1) : null;
        textOpacity = DEFAULT_OPACITY;
        backgroundOpacity = DEFAULT_OPACITY;
        fontSize = DEFAULT_TEXT_SIZE;
        // Clearing the font makes getFontStyle return Typeface.DEFAULT.
        fontStyle = null;
    }

    public ColorOption getTextColor() { return textColor; }
    public void setTextColor(ColorOption textColor) { this.textColor = textColor; }
    public int getTextOpacity() { return textOpacity; }
    public void setTextOpacity(int textOpacity) { this.textOpacity = textOpacity; }
    public ColorOption getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(ColorOption backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getBackgroundOpacity() { return backgroundOpacity; }
    public void setBackgroundOpacity(int backgroundOpacity) { this.backgroundOpacity = backgroundOpacity; }
    public int getFontSize() { return fontSize; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public int getDefaultTextSize() { return DEFAULT_TEXT_SIZE; }

    /** The caption font; the default typeface when none was chosen. */
    public Typeface getFontStyle() { return fontStyle != null ? fontStyle : Typeface.DEFAULT; }
    public void setFontStyle(Typeface fontStyle) { this.fontStyle = fontStyle; }
}
