package com.cylara.logic;

/**
 * String resource ids of the logic module (config URLs, keys, formats), as generated into R.string.
 */
public final class AppResources extends R.string {
    /**
     * Never instantiated; the class only exposes the inherited static id fields.
     */
    private AppResources() {
    }
}
