/*
 * Adds home page events to the shared BFF analytics contract: on-air tile views, the homepage page
 * view and slide clicks.
 */
package com.cylara.commonui.components.ui.home.analytics;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.data.model.api.bff.OnAirNowItem;

public interface HomeAnalytics extends BffAnalytics {

    void trackTileView(OnAirNowItem item);

    void trackHomepageView();

    void trackSlideClick(AdapterItem adapterItem);
}
