package com.cylara.commonui.analytics2;

/**
 * Page a content click comes from, as analytics name it (toString gives the name).
 */
public enum PageType {
    DYNAMIC_LEAD_PAGE_TYPE("Dynamic Lead"),
    BRAND_LANDING("Brand Landing");

    private final String label;

    PageType(String label) {
        this.label = label;
    }

    /**
     * Gives the analytics label rather than the constant name, for example "Brand Landing".
     */
    @Override
    public String toString() {
        return label;
    }
}
