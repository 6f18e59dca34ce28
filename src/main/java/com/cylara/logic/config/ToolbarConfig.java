package com.cylara.logic.config;

/**
 * What the header toolbar binding takes from the app configuration: the brand name.
 */
public class ToolbarConfig {

    /**
     * Fixed at construction. Null is accepted as given and never replaced.
     */
    private final String brandName;

    public ToolbarConfig(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }
}
