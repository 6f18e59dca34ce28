package com.cylara.logic.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * A show's brand colors for dark and light backgrounds.
 */
public class Color extends BaseObservable implements Serializable {
    public Tones dark;
    public Tones light;

    /** White on dark and black on light backgrounds. */
    public static Color createDefault() {
        Color color = new Color();
        // ARGB values with full alpha: 0xFFFFFFFF is opaque white, 0xFF000000 opaque black.
        color.dark = new Tones(0xFFFFFFFF);
        color.light = new Tones(0xFF000000);
        return color;
    }

    /**
     * Serializable as well, so a serialized Color carries its tones.
     */
    public static class Tones implements Serializable {
        public int primary;

        public Tones(int primary) {
            this.primary = primary;
        }
    }
}
