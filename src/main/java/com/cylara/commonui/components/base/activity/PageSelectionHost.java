package com.cylara.commonui.components.base.activity;

/**
 * A screen whose pages can be selected by position.
 */
public interface PageSelectionHost {
    void setSelectedPage(int position);
}
