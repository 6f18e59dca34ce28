/*
 * Analytics contract extending BffAnalytics with show-tile clicks, carrying category, position and
 * an optional network name, and with filter choices.
 */
package com.cylara.commonui.components.ui.allshows.analytics;

import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.data.model.api.bff.SeriesItem;

public interface ShowsAnalytics extends BffAnalytics {

  void trackShowClick(SeriesItem seriesItem, String category, int position, @Nullable String networkName);

  void trackFilter(String type, String filter);
}
