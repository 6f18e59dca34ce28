package com.cylara.commonui.components.ui.language.analytics;

import com.cylara.commonui.base.BaseComponent;

/**
 * Analytics of the language screen.
 */
public interface LanguageAnalytics extends BaseComponent {
    /**
     * Takes the chosen language, sent on as a settings click.
     */
    void trackLanguageSelected(String language);
}
