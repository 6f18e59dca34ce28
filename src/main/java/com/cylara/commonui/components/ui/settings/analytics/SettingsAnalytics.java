/*
 * Two settings-page tracking calls: one taking a tile's analytics data, one taking a brand tile
 * item.
 */
package com.cylara.commonui.components.ui.settings.analytics;

import com.cylara.commonui.base.BaseComponent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BrandTileItem;

/**
 * Analytics of the settings page.
 */
public interface SettingsAnalytics extends BaseComponent {
    void trackSettingsEvent(GardatixAnalyticsData tileAnalyticsData);

    void trackSettingsData(BrandTileItem tileItem);
}
