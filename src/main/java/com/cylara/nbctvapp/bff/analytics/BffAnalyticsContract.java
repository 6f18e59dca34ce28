/*
 * Marks the analytics type that the screen's view model and module are wired with; it adds nothing
 * to BffAnalytics.
 */
package com.cylara.nbctvapp.bff.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

public interface BffAnalyticsContract extends BffAnalytics {

}
