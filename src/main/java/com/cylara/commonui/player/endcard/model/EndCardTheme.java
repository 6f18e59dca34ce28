/*
 * End card themes whose toString returns a label, so ALTERNATE_1 prints as "Alternate 1".
 */
package com.cylara.commonui.player.endcard.model;

/**
 * Themes for the end card.
 */
public enum EndCardTheme {
    DEFAULT("Default"),

    ALTERNATE_1("Alternate 1"),

    NONE("None");

    String name;
    EndCardTheme(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
